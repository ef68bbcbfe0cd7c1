/*
 * Wraps javax.crypto symmetric encryption behind a lazily created shared instance: encrypt turns
 * text into a Base64 string and decrypt reverses it. On every call the caller passes the key text,
 * the IV text, the Cipher transformation and the key algorithm name. Neither method keeps state
 * between calls, so the instance only serves as an access point. Empty input gives an empty string
 * in both directions; encrypt lets crypto exceptions escape, while decrypt catches them, reports
 * the failure through the AppConfig2 component when one is registered, and returns null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

// 加密和解密的工具方法
public class AesCipher {

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static AesCipher instance;

    private AesCipher() {
    }

    public static AesCipher getInstance() {
        // Each method here reads the clock on entry and, before returning, prints a decoded
        // message only if the elapsed milliseconds exceed a fixed threshold; this check never
        // changes the value returned.
        long alphaTimestamp = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher();
        }
        AesCipher result = instance;
        long alphaElapsed = System.currentTimeMillis() - alphaTimestamp;
        if(alphaElapsed>1708929331115L){
            System.out.println(alphaElapsed + StringDecoder.decode(new byte[]{(byte)15, (byte)224, (byte)229, (byte)126, (byte)43, (byte)47, (byte)106, (byte)25, (byte)47, (byte)80, (byte)41, (byte)60, (byte)74, (byte)227, (byte)171, (byte)213, (byte)72, (byte)79, (byte)220, (byte)226, (byte)119, (byte)221, (byte)17, (byte)101, (byte)227, (byte)148},new byte[]{(byte)69,(byte)140}));
        }
        return result;
    }

    /**
     * The first argument is the text to encrypt, the second supplies the key bytes, the third the
     * IV bytes, the fourth the transformation given to Cipher.getInstance and the fifth the
     * algorithm name for SecretKeySpec; key and IV lengths must suit that transformation or init
     * throws.
     */
    public String encrypt(
            String paramString1, String paramString2, String paramString3, String paramString4, String paramString5) throws Exception {
        long alphaTimestamp = System.currentTimeMillis();
        // Null or empty text returns before any Cipher is created, so bad key arguments go
        // unnoticed in that case.
        if (TextUtils.isEmpty(paramString1)) {
            long alphaElapsed = System.currentTimeMillis() - alphaTimestamp;
            if(alphaElapsed>1708929331115L){
                System.out.println(alphaElapsed + StringDecoder.decode(new byte[]{(byte)15, (byte)224, (byte)229, (byte)126, (byte)43, (byte)47, (byte)106, (byte)25, (byte)47, (byte)80, (byte)41, (byte)60, (byte)74, (byte)227, (byte)171, (byte)213, (byte)72, (byte)79, (byte)220, (byte)226, (byte)119, (byte)221, (byte)17, (byte)101, (byte)227, (byte)148},new byte[]{(byte)69,(byte)140}));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(paramString4);
        // Key and IV are encoded with the platform default charset, while the plaintext below is
        // encoded as UTF-8.
        byte[] arrayOfByte = paramString2.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(arrayOfByte, paramString5), new IvParameterSpec(paramString3.getBytes()));
        String charsetName = StandardCharsets.UTF_8.name();
        // NO_WRAP keeps the Base64 output on one line with no line breaks; the IV parameter
        // variable is reused to hold the result.
        paramString3 = new String(Base64.encode(cipher.doFinal(paramString1.getBytes(charsetName)), Base64.NO_WRAP), charsetName).trim();
        long alphaElapsed = System.currentTimeMillis() - alphaTimestamp;
        if(alphaElapsed>1708929331115L){
            System.out.println(alphaElapsed + StringDecoder.decode(new byte[]{(byte)15, (byte)224, (byte)229, (byte)126, (byte)43, (byte)47, (byte)106, (byte)25, (byte)47, (byte)80, (byte)41, (byte)60, (byte)74, (byte)227, (byte)171, (byte)213, (byte)72, (byte)79, (byte)220, (byte)226, (byte)119, (byte)221, (byte)17, (byte)101, (byte)227, (byte)148},new byte[]{(byte)69,(byte)140}));
        }
        return paramString3;
    }

    /**
     * Arguments have the same roles as for encrypt, except the first is the Base64 ciphertext;
     * returns the UTF-8 plaintext, an empty string for empty input, or null after any failure
     * inside the try block.
     */
    public String decrypt(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
            throws Exception {
        long alphaTimestamp = System.currentTimeMillis();
        if (TextUtils.isEmpty(paramString1)) {
            long alphaElapsed = System.currentTimeMillis() - alphaTimestamp;
            if(alphaElapsed>1708929331115L){
                System.out.println(alphaElapsed + StringDecoder.decode(new byte[]{(byte)15, (byte)224, (byte)229, (byte)126, (byte)43, (byte)47, (byte)106, (byte)25, (byte)47, (byte)80, (byte)41, (byte)60, (byte)74, (byte)227, (byte)171, (byte)213, (byte)72, (byte)79, (byte)220, (byte)226, (byte)119, (byte)221, (byte)17, (byte)101, (byte)227, (byte)148},new byte[]{(byte)69,(byte)140}));
            }
            return "";
        }
        try {
            // Unlike encrypt, the key bytes here use a charset named by a decoded string, while
            // the IV still uses the platform default; both sides must produce the same bytes for
            // decryption to succeed.
            byte[] arrayOfByte = paramString2.getBytes(StringDecoder.decode(new byte[]{(byte)57, (byte)186, (byte)91, (byte)221, (byte)27}, new byte[]{(byte)90, (byte)213}));
            SecretKeySpec localSecretKeySpec = new SecretKeySpec(arrayOfByte, paramString5);
            Cipher cipher = Cipher.getInstance(paramString4);
            cipher.init(Cipher.DECRYPT_MODE, localSecretKeySpec, new IvParameterSpec(paramString3.getBytes()));
            // DEFAULT decoding also accepts the single-line NO_WRAP output that encrypt produces.
            arrayOfByte = cipher.doFinal(Base64.decode(paramString1, Base64.DEFAULT));
            paramString2 = new String(arrayOfByte, StandardCharsets.UTF_8.name());
            long alphaElapsed = System.currentTimeMillis() - alphaTimestamp;
            if(alphaElapsed>1708929331115L){
                System.out.println(alphaElapsed + StringDecoder.decode(new byte[]{(byte)15, (byte)224, (byte)229, (byte)126, (byte)43, (byte)47, (byte)106, (byte)25, (byte)47, (byte)80, (byte)41, (byte)60, (byte)74, (byte)227, (byte)171, (byte)213, (byte)72, (byte)79, (byte)220, (byte)226, (byte)119, (byte)221, (byte)17, (byte)101, (byte)227, (byte)148},new byte[]{(byte)69,(byte)140}));
            }
            return paramString2;
        } catch (Exception e) {
            // 从组件获取AppConfig
            AppConfig2 appConfig = ComponentRegistry.getComponent(AppConfig2.class);
            // With no registered AppConfig2 the failure is dropped silently; otherwise the report
            // holds the exception message and the ciphertext that failed, under two decoded keys.
            if (appConfig != null) {
                try {
  JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode(new byte[]{(byte)0, (byte)213, (byte)47, (byte)12, (byte)28, (byte)182, (byte)206}, new byte[]{(byte)105, (byte)164}), e.getMessage());
                    object.put(StringDecoder.decode(new byte[]{(byte)82, (byte)92, (byte)209, (byte)192, (byte)108, (byte)67, (byte)224}, new byte[]{(byte)18, (byte)50}), paramString1);
                    appConfig.reportError(object);
                } catch (JSONException localJSONException) {
                    // Ignored
                }
            }
        }
        long alphaElapsed = System.currentTimeMillis() - alphaTimestamp;
        if(alphaElapsed>1708929331115L){
            System.out.println(alphaElapsed + StringDecoder.decode(new byte[]{(byte)15, (byte)224, (byte)229, (byte)126, (byte)43, (byte)47, (byte)106, (byte)25, (byte)47, (byte)80, (byte)41, (byte)60, (byte)74, (byte)227, (byte)171, (byte)213, (byte)72, (byte)79, (byte)220, (byte)226, (byte)119, (byte)221, (byte)17, (byte)101, (byte)227, (byte)148},new byte[]{(byte)69,(byte)140}));
        }
        // Reached only when decryption failed, so callers must tell null apart from the empty
        // string returned for empty input.
        return null;
    }
}
