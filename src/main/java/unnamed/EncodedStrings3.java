/*
 * Builds string constants at class-load time from pairs of byte arrays passed to
 * StringDecoder.decode, and groups them into nested interfaces. The text of each value exists only
 * once its interface has been initialized, which the JVM does on the first read of one of its
 * fields. Each nested interface is initialized on its own, so reading a field of one group runs
 * that group's decode calls and not those of its parent or sibling groups. Callers reach a value
 * by its qualified path, for example GroupSix.GroupSixPartOne.encodedText12.
 */
package unnamed;

/**
 * Fields declared here are implicitly public, static and final. Each initializer is a method call,
 * not a compile-time constant, so reads are not inlined into callers. The first read of any field
 * therefore goes through interface initialization, which runs the top-level decode calls in
 * textual order.
 */
public interface EncodedStrings3 {
    // decoded at runtime
    String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    /**
     * Initialized after encodedText1 and before encodedText3. If any decode call here throws,
     * initialization of the interface fails with ExceptionInInitializerError. Every later access
     * then raises NoClassDefFoundError, so none of the interface's fields can be read.
     */
    String encodedText2 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    String encodedText3 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    /**
     * GroupOne through GroupSeven each hold one field plus one nested PartOne interface.
     * GroupEight holds three fields and no nested interface.
     */
    interface GroupOne {
        // decoded at runtime
        String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        /**
         * Reading a field of GroupOnePartOne does not initialize GroupOne, and the reverse also
         * holds, so each level decodes only what it declares itself.
         */
        interface GroupOnePartOne {
            // decoded at runtime
            String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText2 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        }
    }
    interface GroupTwo {
        // decoded at runtime
        String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        /**
         * Holds three values. A read of any one of them decodes all three, because interface
         * initialization runs every field initializer of the interface at once.
         */
        interface GroupTwoPartOne {
            // decoded at runtime
            String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText2 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText3 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        }
    }
    interface GroupThree {
        // decoded at runtime
        String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        /**
         * Same three-value layout as GroupTwoPartOne. Its initialization is independent of
         * GroupThree and of every other group.
         */
        interface GroupThreePartOne {
            // decoded at runtime
            String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText2 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText3 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        }
    }
    interface GroupFour {
        // decoded at runtime
        String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        /**
         * The eight decode calls here run together, in order from encodedText1 to encodedText8, on
         * the first read of any field of this interface.
         */
        interface GroupFourPartOne {
            // decoded at runtime
            String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText2 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText3 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText4 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText5 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText6 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText7 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText8 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        }
    }
    interface GroupFive {
        // decoded at runtime
        String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        /**
         * Holds a single value, so reading it triggers exactly one decode call.
         */
        interface GroupFivePartOne {
            // decoded at runtime
            String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        }
    }
    interface GroupSix {
        // decoded at runtime
        String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        /**
         * The largest group, with fifty-four values. The first read of any one of them pays for
         * all fifty-four decode calls, even when the caller needs only that one.
         */
        interface GroupSixPartOne {
            // decoded at runtime
            String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText2 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText3 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText4 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText5 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText6 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText7 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText8 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText9 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText10 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText11 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText12 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText13 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText14 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText15 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText16 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText17 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText18 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText19 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText20 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText21 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText22 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText23 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText24 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText25 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText26 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText27 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText28 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText29 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText30 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText31 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText32 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText33 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText34 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText35 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText36 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText37 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText38 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText39 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText40 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText41 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText42 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText43 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText44 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText45 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText46 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText47 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText48 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText49 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText50 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText51 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText52 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText53 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            /**
             * Last initializer of GroupSixPartOne. Only after it returns does the JVM mark the
             * interface as initialized. Other threads reading these fields in the meantime wait
             * until that happens.
             */
            String encodedText54 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        }
    }
    interface GroupSeven {
        // decoded at runtime
        String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        /**
         * Four values, decoded together the first time any of them is read.
         */
        interface GroupSevenPartOne {
            // decoded at runtime
            String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText2 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText3 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String encodedText4 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        }
    }
    /**
     * Values here sit directly in the group rather than in a nested part. The first read of any of
     * the three runs just these three calls, in declaration order.
     */
    interface GroupEight {
        // decoded at runtime
        String encodedText1 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        String encodedText2 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        /**
         * Last value in GroupEight. If its decode call throws, the reader of any GroupEight field
         * receives an ExceptionInInitializerError that wraps the thrown exception.
         */
        String encodedText3 = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    }
}
