package unnamed;

/**
 * 占位
 */
public class Placeholder3 {
}
