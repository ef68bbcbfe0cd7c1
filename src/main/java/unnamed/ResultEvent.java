package unnamed;

/**
 * Sticky EventBus event: the result of the start (posted by JYMainBusinessService's result callback).
 */
public class ResultEvent {
}
