package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public interface iIIIIl11 {
    NetworkResponse iIll(Request<?> request) throws VolleyError;
}
