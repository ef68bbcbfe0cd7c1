/*
 * Checks and reports the signing certificate of the running Android package. getSignatureHash
 * reads the first package signature, parses it as an X509 certificate, digests its encoded form
 * with the given MessageDigest algorithm and formats the digest as colon-separated uppercase hex.
 * checkSignature encodes that hex with Convert and compares it with an expected value.
 * reportSignature, active only in debug mode, posts the raw hex with the app name and device token
 * to a URL chosen by the configured server mode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    public interface Keys {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean checkSignature(Context context, String originalHash) {
        long time = System.currentTimeMillis();
        // Check item 2 is marked before validation, so it is recorded even when originalHash is
        // empty or the check fails.
        StandardCheckManager.completeItem(2);
        try {
            boolean isVerified = false;
            // A null or empty expected hash is logged as an error and yields false without reading
            // the package.
            if (originalHash != null && originalHash.length() != 0) {
                try {
                    // The computed hex is passed through Convert.encode first, so originalHash
                    // must be in that encoded form rather than raw colon-separated hex.
                    String hash1 = Convert.encode(getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    isVerified = TextUtils.equals(hash1, originalHash);
                } catch (Exception ignore) {
                    return false;
                }
                return isVerified;
            } else {
                LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return isVerified;
            }
        } finally {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708929330914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static String getSignatureHash(Context context, String hashAlgorithm) throws Exception {
        long time = System.currentTimeMillis();
        try {
            // Only the first entry of the signatures array is hashed, so a package with several
            // signers is judged by one certificate.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] signatureBytes = packageInfo.signatures[0].toByteArray();
            InputStream certStream = new ByteArrayInputStream(signatureBytes);
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(certStream);
            MessageDigest messageDigest = MessageDigest.getInstance(hashAlgorithm);
            // The digest covers the whole encoded certificate, not only its public key.
            byte[] publicKeyBytes = messageDigest.digest(cert.getEncoded());
            return toHexString(publicKeyBytes);
        } finally {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708929330914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    private static String toHexString(byte[] bytes) {
        long time = System.currentTimeMillis();

        try {
            // Each byte yields two hex digits, with a colon between bytes but not after the last,
            // e.g. {0x1A, 0xFF} becomes "1A:FF".
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                // Integer.toHexString sign-extends the byte, so 0xFF gives "ffffffff" and the trim
                // below keeps "ff"; length is taken before prefixing, so a one-digit result
                // receives the StringDecoder prefix but is never trimmed.
                String hex = Integer.toHexString(bytes[i]);
                int length = hex.length();
                if (length == 1) {
                    hex = StringDecoder.decode(new byte[]{}, new byte[]{}) + hex;
                }
                // 负数字节只保留最后两位十六进制
                if (length > 2) {
                    hex = hex.substring(length - 2, length);
                }
                builder.append(hex.toUpperCase());
                if (i < bytes.length - 1) {
                    builder.append(':');
                }
            }
            return builder.toString();
        } finally {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708929330914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void reportSignature(Context context) {
        long time = System.currentTimeMillis();
        // Outside debug mode nothing is hashed or sent.
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708929330914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            String hash1 = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject object = new JSONObject();
            // A JSONException while filling the body is printed, and the request still goes out
            // with the fields already added.
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getNameFromContext(AppBootstrap.getApplication()));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceToken());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hash1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppConfig2 mainConfig = ComponentRegistry.getComponent(AppConfig2.class);

            // Server mode 0 selects one base string and any other value the other; buildUrl
            // combines it with two more parts into the request URL.
            String config1 = mainConfig.getServerMode() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            String token = DeviceInfoBuilder.buildUrl(config1, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((ApiRequest4) ApiRequest4.newBuilder(context).setUrl(token).setParams(object).setMethod(1).setSuccessListener(response -> {
                long time1 = System.currentTimeMillis();
                try {
                    // A missing status field defaults to -1 and is logged as an error like every
                    // value other than 1.
                    if (response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 1) {
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } finally {
                    long elapsed = System.currentTimeMillis() - time1;
                    if (elapsed > 1708929330914L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).setErrorListener(error -> {
                long time12 = System.currentTimeMillis();

                try {
                    LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } finally {
                    long elapsed = System.currentTimeMillis() - time12;
                    if (elapsed > 1708929330914L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).build()).execute();
        } catch (Exception e) {
            // Any exception while hashing, reading the configuration or building the request ends
            // the report silently.
            return;
        } finally {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708929330914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
