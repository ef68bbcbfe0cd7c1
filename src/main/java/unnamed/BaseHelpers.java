package unnamed;

/** The base that Helpers extends; its one caller asks nothing more of it. */
public class BaseHelpers {
}
