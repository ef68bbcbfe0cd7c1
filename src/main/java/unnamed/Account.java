package unnamed;

/**
 * A WeChat sign-in's result as the login listeners receive it: its code (size: 0 is a valid sign-in, else the error
 * code) and message (url), whether the user info is already in (enabled), and the WeChat account's data.
 */
public class Account {
    private int size;
    private String url;
    private boolean enabled;
    private String path;
    private String title;
    private String code;
    private Credentials credentials;

    public boolean isValid() {
        return size == 0;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    /** The WeChat profile: sex (version), head image URL (token) and nickname (domain). */
    public static class Credentials {
        private int version;
        private String token;
        private String domain;

        public void setVersion(int version) {
            this.version = version;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }
}
