/*
 * Supplies ReLinker with native-library operations: loading by name or full path goes straight to
 * System, name mapping converts between short names and file names, and supportedAbis lists the
 * device ABIs for choosing a library build.
 */
package unnamed;

import com.getkeepsafe.relinker.ReLinker;

import android.os.Build;

public final class NativeLibraryLoader implements ReLinker.LibraryLoader {

    @Override
    public String unmapLibraryName(final String libName) {
        // Strips three characters from each end, so "libfoo.so" becomes "foo"; names shorter than
        // six characters throw.
        return libName.substring(3, libName.length() - 3);
    }

    @Override
    public void loadPath(final String dirname) {
        // Delegate to the system API.
        System.load(dirname);
    }

    @Override
    public String mapLibraryName(String libName) {
        // Names already starting with "lib" are returned unchanged; others go through
        // System.mapLibraryName, for example "foo" to "libfoo.so" on Android.
        if (libName.startsWith("lib") && libName.endsWith("")) {
            return libName;
        }
        return System.mapLibraryName(libName);
    }

    @Override
    public String[] supportedAbis() {
        // On API 21 and later a non-empty SUPPORTED_ABIS wins; otherwise CPU_ABI is used, with
        // CPU_ABI2 added when set.
        if (Build.VERSION.SDK_INT >= 21) {
            final String[] abis = Build.SUPPORTED_ABIS;
            if (abis.length > 0) return abis;
        }
        final String cpu_abi2 = Build.CPU_ABI2;
        if (!StringUtils2.isEmpty(cpu_abi2)) {
            return new String[]{Build.CPU_ABI, cpu_abi2};
        } else {
            return new String[]{Build.CPU_ABI};
        }
    }

    @Override
    public void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }

}
