/*
 * Maps null to the empty string and returns any other string unchanged, timing the call and
 * printing the elapsed time only past a fixed threshold.
 */
package unnamed;

public class StringUtils {
    public static String orEmpty(String str) {
        long apm_origin_method_start_time = System.currentTimeMillis();
        if (str == null) {
            str = "";
        }
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929331107L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
