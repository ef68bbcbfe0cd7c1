/*
 * Pairs a value and a code with an expiry time one day after construction: 1000*60*60*24 is
 * 86,400,000 ms, which fits in an int before it is added to the current time.
 */
package unnamed;

public class ValueData {
    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;

        this.expiredAt = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
    }

    public String value;

    public int code;

    public long expiredAt;

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiredAt +
                '}';
    }
}
