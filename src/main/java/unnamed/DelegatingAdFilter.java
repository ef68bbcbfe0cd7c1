/*
 * Wraps another AdEventHandler and passes progress and event handling through to it, but always
 * answers false for isSkipDialog, whatever the delegate would say.
 */
package unnamed;

public class DelegatingAdFilter extends AdEventHandler {

    private AdEventHandler delegate;

    public DelegatingAdFilter(AdEventHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isSkipDialog() {
        return false;
    }

    @Override
    public boolean isProgressShown() {
        return delegate.isProgressShown();
    }

    @Override
    public boolean handleEvent(UpdateInfo event) {
        return delegate.handleEvent(event);
    }
}
