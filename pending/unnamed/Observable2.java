package unnamed;

import androidx.annotation.NonNull;

public interface Observable2 {
    void observe(@NonNull AdParams2 record);
}
