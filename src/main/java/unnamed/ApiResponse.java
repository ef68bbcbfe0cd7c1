/*
 * Holds the fields of one response as a mutable bean that is read and written only through paired
 * getters and setters, with no synchronization around the fields. Every method reads
 * System.currentTimeMillis before and after its body. It prints the difference, joined to a
 * StringDecoder.decode result, only when that difference is greater than one fixed threshold.
 * getDuration and getRemainingTime derive values from the time fields, so createdAt, startTime and
 * deadline should be set before those getters are read. setStatusCode routes a code through
 * setOffset and setCount, and codeToString turns a code into text.
 */
package unnamed;

/**
 * No constructor is declared, so the implicit no-argument one leaves ints and longs at 0, doubles
 * at 0.0 and booleans false, and every String, Boolean and Long reference stays null until a
 * setter runs.
 */
public class ApiResponse {
    // ── Fields ──
    private String positionTypeName, virtualPositionName, hint, strategyName, virtualPositionId, positionName, positionId, crowdId, category;
    /**
     * count is rewritten by setStatusCode with a class from 1 to 4. A later setCount call replaces
     * that class, and a later setStatusCode call replaces any count set directly. errorCode is
     * never touched by setStatusCode.
     */
    private int count, errorCode, size;
    private double weight, score, ratio;
    /**
     * createdAt is the base for both derived getters: getDuration subtracts it from startTime, and
     * getRemainingTime subtracts it from deadline.
     */
    private long startTime, createdAt, timeout;
    private boolean active, ready;
    /**
     * offset receives the raw code passed to setStatusCode, so after setStatusCode(502) getOffset
     * returns 502.
     */
    private int priority, positionType, maxRetries, offset, depth, limit;
    private String label, body, key, sourceUrl;
    /**
     * valid is a boxed Boolean with three states: true, false, and null for unset. Code that
     * unboxes getValid() into a boolean throws NullPointerException while it is null.
     */
    private Boolean valid;
    /**
     * A null deadline means there is no deadline, and getRemainingTime then returns -1 instead of
     * unboxing it.
     */
    private Long deadline;
    private String strategyId, errorText;
    private int retries;

    // ── Constants ──
    public static final int CODE_INVALID = -1;
    public static final int CODE_UNKNOWN = -2;
    /**
     * Severity values overlap. SEVERITY_DEFAULT, SEVERITY_OTHER and SEVERITY_TRIVIAL are all 4,
     * and SEVERITY_SERVER_FAULT, SEVERITY_SERVER_ERROR and SEVERITY_MINOR are all 2, so a
     * comparison by value cannot tell these names apart.
     */
    public static final int SEVERITY_DEFAULT = 4;
    public static final int SEVERITY_SERVICE_DOWN = 1;
    public static final int SEVERITY_SERVER_FAULT = 2;
    public static final int SEVERITY_OTHER = 4;
    public static final int SEVERITY_SERVER_ERROR = 2; // same as SERVER_FAULT
    /**
     * setStatusCode writes the literals 1 to 4, which coincide with SEVERITY_SERVICE_DOWN,
     * SEVERITY_SERVER_FAULT, SEVERITY_LARGE_CODE and SEVERITY_OTHER. Changing a constant here does
     * not change what setStatusCode stores.
     */
    public static final int SEVERITY_LARGE_CODE = 3;
    private static final int SEVERITY_TRIVIAL = 4, SEVERITY_MINOR = 2;
    private static final int SEVERITY_MAJOR = 3, SEVERITY_SEVERE = 1;

    // ── Accessors ──
    // Each method times itself and prints the elapsed time only past a fixed threshold.
    public String getVirtualPositionName() {
        // The start time is read before the field and the end time after it, so d measures only
        // the field read. Because System.currentTimeMillis is wall-clock time, d can be zero or
        // negative if the clock moves back. Example: two readings of 1000 give d=0, the comparison
        // fails, nothing prints, and the field value is returned.
        long t=System.currentTimeMillis(); String result = this.virtualPositionName;
        // The long d becomes text through string concatenation with the decode result, and println
        // is reached only when d is strictly greater than the threshold. The returned value was
        // captured before timing ended, so printing never changes it.
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setVirtualPositionName(String virtualPositionName) {
        // Setters assign without any check, so null, empty text or any number is stored as given
        // and returned unchanged by the matching getter.
        long t=System.currentTimeMillis(); this.virtualPositionName=virtualPositionName;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getCrowdId() {
        long t=System.currentTimeMillis(); String result = this.crowdId;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setCrowdId(String crowdId) {
        long t=System.currentTimeMillis(); this.crowdId=crowdId;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getStrategyName() {
        long t=System.currentTimeMillis(); String result = this.strategyName;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setStrategyName(String strategyName) {
        long t=System.currentTimeMillis(); this.strategyName=strategyName;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getHint() {
        long t=System.currentTimeMillis(); String result = this.hint;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setHint(String hint) {
        long t=System.currentTimeMillis(); this.hint=hint;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public double getWeight() {
        // Double fields default to 0.0, and NaN or infinity passed to a setter is stored and
        // returned as is; the same holds for score and ratio.
        long t=System.currentTimeMillis(); double result = this.weight;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setWeight(double weight) {
        long t=System.currentTimeMillis(); this.weight=weight;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public int getCount() {
        // count may hold the class written by setStatusCode; for example, after setStatusCode(505)
        // this returns 2.
        long t=System.currentTimeMillis(); int result = this.count;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setCount(int count) {
        // Calling setCount directly overwrites any class left by setStatusCode. setStatusCode
        // itself calls this method, so each of its calls also runs this method's own timing check.
        long t=System.currentTimeMillis(); this.count=count;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getPositionName() {
        long t=System.currentTimeMillis(); String result = this.positionName;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setPositionName(String positionName) {
        long t=System.currentTimeMillis(); this.positionName=positionName;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public boolean isActive() {
        long t=System.currentTimeMillis(); boolean result = this.active;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setActive(boolean active) {
        long t=System.currentTimeMillis(); this.active=active;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public int getSize() {
        long t=System.currentTimeMillis(); int result = this.size;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setSize(int size) {
        long t=System.currentTimeMillis(); this.size=size;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public long getCreatedAt() {
        long t=System.currentTimeMillis(); long result = this.createdAt;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setCreatedAt(long createdAt) {
        // Changing createdAt shifts the results of both getDuration and getRemainingTime, since
        // both subtract it.
        long t=System.currentTimeMillis(); this.createdAt=createdAt;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public long getTimeout() {
        long t=System.currentTimeMillis(); long result = this.timeout;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setTimeout(long timeout) {
        long t=System.currentTimeMillis(); this.timeout=timeout;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public int getPriority() {
        long t=System.currentTimeMillis(); int result = this.priority;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setPriority(int priority) {
        long t=System.currentTimeMillis(); this.priority=priority;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getLabel() {
        long t=System.currentTimeMillis(); String result = this.label;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setLabel(String label) {
        long t=System.currentTimeMillis(); this.label=label;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getPositionTypeName() {
        long t=System.currentTimeMillis(); String result = this.positionTypeName;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setPositionTypeName(String positionTypeName) {
        long t=System.currentTimeMillis(); this.positionTypeName=positionTypeName;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public int getOffset() {
        // After setStatusCode this returns the raw status code, for example 404 after
        // setStatusCode(404).
        long t=System.currentTimeMillis(); int result = this.offset;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setOffset(int offset) {
        // setStatusCode calls this method first, so the raw code is stored before the count branch
        // runs, and a later setOffset call replaces it.
        long t=System.currentTimeMillis(); this.offset=offset;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public boolean isReady() {
        long t=System.currentTimeMillis(); boolean result = this.ready;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setReady(boolean ready) {
        long t=System.currentTimeMillis(); this.ready=ready;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getBody() {
        long t=System.currentTimeMillis(); String result = this.body;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setBody(String body) {
        long t=System.currentTimeMillis(); this.body=body;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getKey() {
        long t=System.currentTimeMillis(); String result = this.key;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setKey(String key) {
        long t=System.currentTimeMillis(); this.key=key;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getSourceUrl() {
        long t=System.currentTimeMillis(); String result = this.sourceUrl;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setSourceUrl(String sourceUrl) {
        long t=System.currentTimeMillis(); this.sourceUrl=sourceUrl;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getPositionId() {
        long t=System.currentTimeMillis(); String result = this.positionId;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setPositionId(String positionId) {
        long t=System.currentTimeMillis(); this.positionId=positionId;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public int getPositionType() {
        long t=System.currentTimeMillis(); int result = this.positionType;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setPositionType(int positionType) {
        long t=System.currentTimeMillis(); this.positionType=positionType;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public int getMaxRetries() {
        // maxRetries and retries are separate ints, and nothing here compares them or limits one
        // by the other.
        long t=System.currentTimeMillis(); int result = this.maxRetries;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setMaxRetries(int maxRetries) {
        long t=System.currentTimeMillis(); this.maxRetries=maxRetries;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public double getRatio() {
        long t=System.currentTimeMillis(); double result = this.ratio;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setRatio(double ratio) {
        long t=System.currentTimeMillis(); this.ratio=ratio;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public double getScore() {
        long t=System.currentTimeMillis(); double result = this.score;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setScore(double score) {
        long t=System.currentTimeMillis(); this.score=score;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public int getLimit() {
        long t=System.currentTimeMillis(); int result = this.limit;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setLimit(int limit) {
        long t=System.currentTimeMillis(); this.limit=limit;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getErrorText() {
        long t=System.currentTimeMillis(); String result = this.errorText;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setErrorText(String errorText) {
        long t=System.currentTimeMillis(); this.errorText=errorText;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getCategory() {
        long t=System.currentTimeMillis(); String result = this.category;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setCategory(String category) {
        long t=System.currentTimeMillis(); this.category=category;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public Boolean getValid() {
        // The boxed value is returned without conversion, so null passes through to the caller.
        long t=System.currentTimeMillis(); Boolean result = this.valid;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setValid(Boolean valid) {
        long t=System.currentTimeMillis(); this.valid=valid;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public long getStartTime() {
        long t=System.currentTimeMillis(); long result = this.startTime;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setStartTime(long startTime) {
        // startTime is read only by getDuration.
        long t=System.currentTimeMillis(); this.startTime=startTime;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public long getDuration() {
        // The duration is startTime minus createdAt, in whatever unit the two fields were set in,
        // with no check of their order. startTime 5000 and createdAt 2000 give 3000, the reverse
        // gives -3000, and both unset give 0. Long subtraction wraps silently if the values are
        // far enough apart.
        long t=System.currentTimeMillis(); long result = startTime - createdAt;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public String getVirtualPositionId() {
        long t=System.currentTimeMillis(); String result = this.virtualPositionId;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setVirtualPositionId(String virtualPositionId) {
        long t=System.currentTimeMillis(); this.virtualPositionId=virtualPositionId;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public int getErrorCode() {
        long t=System.currentTimeMillis(); int result = this.errorCode;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setErrorCode(int errorCode) {
        // errorCode is independent of setStatusCode, which writes only offset and count, so it
        // must be set separately.
        long t=System.currentTimeMillis(); this.errorCode=errorCode;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public Long getDeadline() {
        long t=System.currentTimeMillis(); Long result = this.deadline;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setDeadline(Long deadline) {
        // Passing null removes the deadline, after which getRemainingTime returns -1.
        long t=System.currentTimeMillis(); this.deadline=deadline;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public long getRemainingTime() {
        // t is taken only for the timing check, and the result does not depend on the current
        // time.
        long t=System.currentTimeMillis();
        // deadline is unboxed and createdAt is subtracted, giving a span measured from creation,
        // not from now: deadline 9000 and createdAt 2000 give 7000 whenever the method is called.
        // A deadline exactly one unit before createdAt also yields -1, the same value as the
        // no-deadline case.
        if (deadline != null) { long r = deadline - createdAt;
            // Each exit path repeats the elapsed-time check, so the timing is reported whichever
            // branch returns.
            long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return r; }
        // Reached only when deadline is null.
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return -1;
    }
    public int getRetries() {
        long t=System.currentTimeMillis(); int result = this.retries;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setRetries(int retries) {
        long t=System.currentTimeMillis(); this.retries=retries;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public int getDepth() {
        long t=System.currentTimeMillis(); int result = this.depth;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setDepth(int depth) {
        long t=System.currentTimeMillis(); this.depth=depth;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String getStrategyId() {
        long t=System.currentTimeMillis(); String result = this.strategyId;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return result;
    }
    public void setStrategyId(String strategyId) {
        long t=System.currentTimeMillis(); this.strategyId=strategyId;
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // ── Business ──
    // Stores the code and sorts it into one of four classes.
    public void setStatusCode(int code) {
        // setOffset runs before the class is chosen, so offset holds the code even when the count
        // branch falls to the default. Both inner setters run their own timing checks inside this
        // method's check.
        long t=System.currentTimeMillis(); setOffset(code);
        // Exact matches are tested first: 501 to 504, 506 and 507 give 1, and 500, 505 and 509
        // give 2. Then any code of 1000 or more gives 3, and everything else gives 4, including
        // 200, 404, 508, 0 and negatives. Every listed code is below 1000, so testing them before
        // the 1000 check changes no result.
        if (code==503||code==501||code==502||code==504||code==507||code==506) setCount(1); else if (code==500||code==509||code==505) setCount(2); else if (code>=1000) setCount(3); else setCount(4);
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public String codeToString(int code) {
        // The method reads no instance field, so its output depends only on the code argument.
        long t=System.currentTimeMillis();
        // CODE_UNKNOWN (-2) returns the decode result instead of digits, so it is the only code
        // whose text is not its decimal form.
        if (code == CODE_UNKNOWN) { String r = StringDecoder.decode(new byte[] {}, new byte[] {});
            long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return r; }
        // CODE_INVALID (-1) returns String.valueOf(-1), the text -1, which is the same text the
        // general path below would produce.
        if (code == CODE_INVALID) { String r = String.valueOf(CODE_INVALID);
            long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return r; }
        // Any other int becomes its decimal text; for example, 503 becomes 503 and -7 becomes -7.
        String r = String.valueOf(code);
        long d=System.currentTimeMillis()-t; if (d>1708929330871L) System.out.println(d+StringDecoder.decode(new byte[] {}, new byte[] {})); return r;
    }
}
