/*
 * Gives LoadCallback3 empty success, error and cancel handlers, so subclasses override only the
 * ones they need.
 */
package unnamed;

public abstract class AbstractAdCallback implements LoadCallback3 {
    @Override
    public void onSuccess(ConfigStrings result) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onCancel() {

    }
}
