/*
 * Describes a closeable outcome that opens an input stream and reports success, an optional error
 * message and an optional data string.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface StreamResult extends Closeable {
    //返回一个InputStream对象。这个对象可以用来读取数据流中的内容
    @NonNull
    InputStream openStream() throws IOException;

    boolean isSuccessful();

    @Nullable
    String error();

    @Nullable
    String getData();
}
