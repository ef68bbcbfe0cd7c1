/*
 * Builds a one-link ChainedResponseValidator with no successor, so any response its own rules do
 * not accept is rejected.
 */
package unnamed;

public class ValidatorFactory {
    public ResponseValidator createValidator() {
        long startTime = System.currentTimeMillis();
        ResponseValidator chain = new ChainedResponseValidator(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return chain;
    }
}
