package unnamed;

import androidx.annotation.NonNull;

public interface AdResultListener {
    void onResult(@NonNull AdItem adItem);
}
