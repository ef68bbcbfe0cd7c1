/*
 * Builds an immutable Result in fluent style. builder() creates a fresh instance that defaults to
 * failure, code -1 and a null message. Each setter overwrites one field and returns the builder
 * for chaining. build() copies the fields into a ResultImpl and replaces a null value set with a
 * freshly built empty one from ValueSetBuilder.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {
    private boolean success = false;
    private int code = -1;
    private String message = null;
    private ValueSet values = null;

    /**
     * Private, so instances come only from builder().
     */
    private ResultBuilder() {
    }


    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public Result build() {
        // Each call makes a new ResultImpl from the current fields, so one builder can produce
        // several results, and later setter calls do not affect earlier results.
        return new ResultImpl(success, code, message, values != null ? values : ValueSetBuilder.create().build());
    }

    public final static ResultBuilder builder() {
        return new ResultBuilder();
    }

    /**
     * Only build() can create instances, because the constructor is private, and all of its fields
     * are final.
     */
    public static final class ResultImpl implements Result {
        private final boolean success;
        private final int code;
        private final String message;
        private final ValueSet values;

        @Override
        public int code() {
            return code;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }

        @Override
        public String message() {
            return message;
        }

        @Override
        public ValueSet values() {
            return values;
        }

        private ResultImpl(boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }
    }

}
