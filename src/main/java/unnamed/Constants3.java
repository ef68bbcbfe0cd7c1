/*
 * Groups constants into nested interfaces: four integer status codes and three groups of text
 * constants. Each text comes from StringDecoder.decode when its interface is initialised, so the
 * texts are computed at run time, not compile-time constants, and cannot serve as switch case
 * labels. Code reading them triggers that initialisation on first access.
 */
package unnamed;

public interface Constants3 {
    /**
     * Values are distinct, 1 to 4, but not numbered in lifecycle order (STATE_SHOWN is 1,
     * STATE_LOADING is 4), so compare them by equality, not by range.
     */
    interface StatusCodes {
        int STATE_IDLE = 2;
        int STATE_LOADING = 4;
        int STATE_SHOWN = 1;
        int STATE_FAILED = 3;
    }

    interface MessageTexts {
        String messageFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageSecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface LogTexts {
        String textOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textFive = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textSix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textSeven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textEight = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textNine = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textTen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textEleven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textTwelve = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textThirteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textFourteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textFifteen = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Fields are initialised in textual order, so reportTwo is decoded before reportOne.
     */
    interface ReportTexts {
        String reportTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
