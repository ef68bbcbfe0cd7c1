package unnamed;

/**
 * Listener the main screen hands to IMainBusinessService.setResultListener.
 */
public interface ResultListener {
}
