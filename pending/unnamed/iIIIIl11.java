package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public interface iIIIIl11 {
    iI1il iIll(Request<?> request) throws VolleyError;
}
