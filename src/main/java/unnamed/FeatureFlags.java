/*
 * Holds process-wide on/off switches as private static fields, so every caller in the process
 * reads and changes the same values. Each switch is read through a static getter and changed
 * through a static setter. Nothing is loaded from or saved to storage: each run starts from the
 * field initializers, and a setter call lasts only until the process ends. The debug field is the
 * only value with several accessors, while each of the other fields has exactly one getter and one
 * setter.
 */
package unnamed;

/**
 * Static boolean switches with getters and setters.
 */
public class FeatureFlags {
    /**
     * Initial values apply when the class loads: twelve switches, counting debug, start true and
     * the other twelve start false, so a caller that never calls a setter sees these defaults.
     */
    private static boolean featureA = true;
    private static boolean featureB = false;
    private static boolean featureC = true;
    private static boolean featureD = false;
    private static boolean featureE = true;
    /**
     * Shared by five methods: setDebug and resetDebug both assign it, while checkDebug, isDebug
     * and isLogEnabled all return it, so switching debug off also makes isLogEnabled report false.
     */
    private static boolean debug = true;
    private static boolean featureG = true;
    private static boolean featureH = false;
    private static boolean featureI = false;
    private static boolean featureJ = false;
    private static boolean featureK = false;
    private static boolean featureL = false;
    private static boolean featureM = true;
    private static boolean featureN = true;
    private static boolean featureO = false;
    private static boolean featureP = false;
    private static boolean featureQ = false;
    private static boolean featureR = true;
    private static boolean featureS = true;
    private static boolean featureT = true;
    private static boolean featureU = true;
    private static boolean featureV = true;
    private static boolean featureW = false;
    private static boolean featureX = false;

    /**
     * Getter and setter calls take effect at once for later readers; there is no listener, so code
     * that kept an earlier value in its own variable will not see a change.
     */
    public static boolean getFeatureX() {
        return featureX;
    }

    /**
     * Setters accept any boolean with no check, and setting a flag to the value it already holds
     * changes nothing.
     */
    public static void setFeatureO(boolean featureO) {
        FeatureFlags.featureO = featureO;
    }

    public static boolean getFeatureC() {
        return featureC;
    }


    public static boolean getFeatureQ() {
        return featureQ;
    }


    public static boolean getFeatureE() {
        return featureE;
    }

    public static boolean getFeatureJ() {
        return featureJ;
    }

    public static boolean getFeatureO() {
        return featureO;
    }

    public static boolean getFeatureB() {
        return featureB;
    }

    public static void setFeatureS(boolean featureS) {
        FeatureFlags.featureS = featureS;
    }

    public static boolean getFeatureH() {
        return featureH;
    }

    public static boolean getFeatureI() {
        return featureI;
    }

    public static void setFeatureL(boolean featureL) {
        FeatureFlags.featureL = featureL;
    }

    public static boolean getFeatureV() {
        return featureV;
    }


    public static void setFeatureM(boolean featureM) {
        FeatureFlags.featureM = featureM;
    }

    public static boolean getFeatureR() {
        return featureR;
    }

    public static boolean getFeatureA() {
        return featureA;
    }

    public static void setFeatureN(boolean featureN) {
        FeatureFlags.featureN = featureN;
    }

    public static void setFeatureI(boolean featureI) {
        FeatureFlags.featureI = featureI;
    }

    public static void setFeatureA(boolean featureA) {
        FeatureFlags.featureA = featureA;
    }

    public static void setDebug(boolean debug) {
        FeatureFlags.debug = debug;
    }

    public static void setFeatureV(boolean featureV) {
        FeatureFlags.featureV = featureV;
    }

    public static void setFeatureC(boolean featureC) {
        FeatureFlags.featureC = featureC;
    }

    public static void setFeatureJ(boolean featureJ) {
        FeatureFlags.featureJ = featureJ;
    }

    public static boolean getFeatureN() {
        return featureN;
    }

    public static void setFeatureW(boolean featureW) {
        FeatureFlags.featureW = featureW;
    }

    public static void setFeatureR(boolean featureR) {
        FeatureFlags.featureR = featureR;
    }

    public static void setFeatureX(boolean featureX) {
        FeatureFlags.featureX = featureX;
    }

    public static void setFeatureB(boolean featureB) {
        FeatureFlags.featureB = featureB;
    }

    public static void setFeatureH(boolean featureH) {
        FeatureFlags.featureH = featureH;
    }

    public static boolean getFeatureM() {
        return featureM;
    }


    /**
     * Reads the same field as isDebug and isLogEnabled, so the three can never disagree.
     */
    public static boolean checkDebug() {
        return debug;
    }

    public static boolean getFeatureT() {
        return featureT;
    }

    public static void setFeatureG(boolean featureG) {
        FeatureFlags.featureG = featureG;
    }

    public static boolean getFeatureD() {
        return featureD;
    }

    public static boolean getFeatureS() {
        return featureS;
    }

    public static void setFeatureP(boolean featureP) {
        FeatureFlags.featureP = featureP;
    }

    public static void setFeatureT(boolean featureT) {
        FeatureFlags.featureT = featureT;
    }

    public static void setFeatureU(boolean featureU) {
        FeatureFlags.featureU = featureU;
    }

    public static void setFeatureQ(boolean featureQ) {
        FeatureFlags.featureQ = featureQ;
    }

    public static void setFeatureD(boolean featureD) {
        FeatureFlags.featureD = featureD;
    }

    /**
     * Despite its name this does not restore the initial true: it stores whatever value is passed,
     * exactly as setDebug does, so resetDebug(false) turns debug off.
     */
    public static void resetDebug(boolean debug) {
        FeatureFlags.debug = debug;
    }

    public static void setFeatureK(boolean featureK) {
        FeatureFlags.featureK = featureK;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean getFeatureK() {
        return featureK;
    }

    public static boolean getFeatureL() {
        return featureL;
    }

    public static boolean getFeatureU() {
        return featureU;
    }

    public static void setFeatureE(boolean featureE) {
        FeatureFlags.featureE = featureE;
    }

    public static boolean getFeatureG() {
        return featureG;
    }


    public static boolean getFeatureP() {
        return featureP;
    }

    public static boolean getFeatureW() {
        return featureW;
    }

    /** Whether logs are written: the app's debug switch. */
    public static boolean isLogEnabled() {
        // To change this answer, call setDebug or resetDebug; no setter exists under a logging
        // name.
        return debug;
    }
}
