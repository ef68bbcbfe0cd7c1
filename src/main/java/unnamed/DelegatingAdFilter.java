package unnamed;

public class DelegatingAdFilter extends AdEventHandler {

    private AdEventHandler delegate;

    public DelegatingAdFilter(AdEventHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public boolean handleEvent(UpdateInfo event) {
        return delegate.handleEvent(event);
    }
}
