package unnamed;

/**
 * The event an ad listener receives when a reward is granted; it carries nothing.
 */
public class EmptyMarker {
}
