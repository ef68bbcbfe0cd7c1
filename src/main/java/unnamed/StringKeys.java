/*
 * Groups named integer codes and decoded strings into nested interfaces, which callers read by
 * qualified name, such as StringKeys.CodeTableA.value1. Every interface field is implicitly public
 * static final. The int fields are compile-time constants, so their values are copied into the
 * code that reads them, and reading one does not initialize the interface. The String fields
 * instead run StringDecoder.decode when their declaring interface initializes. Each nested
 * interface initializes on its own first use, separately from the outer one and from the others.
 */
package unnamed;

import java.io.File;

// Shared constant tables; string values are decoded once when the interface is initialized.
public interface StringKeys
{
   /**
    * Runs when StringKeys itself initializes. If decode throws here, that initialization fails
    * with ExceptionInInitializerError, and later uses of the interface report
    * NoClassDefFoundError.
    */
   String text1 = StringDecoder.decode(new byte[]{}, new byte[]{});
   
   String text2 = StringDecoder.decode(new byte[]{}, new byte[]{});
   
   /**
    * Read from java.io.File at initialization, so it is not a compile-time constant and is not
    * copied into callers the way the int fields are.
    */
   String separator = File.separator;
   
   /**
    * Reading TextKeysA.text1 initializes only TextKeysA, not StringKeys or its other nested
    * interfaces, so each table's decode calls run lazily and independently.
    */
   interface TextKeysA
   {
      String text1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text2 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }
   
   interface TextKeysB
   {
      String text1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text2 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }
   
   /**
    * Holds 2 and 1, the same as CodeSetN, but the two are separate types, so editing one leaves
    * the other unchanged.
    */
   interface CodeSetA
   {
      int value1 = 2;
      
      int value2 = 1;
   }
   
   /**
    * CodeSetB, CodeSetC, CodeSetI and CodeSetM each hold 2, 1 and 3 in that order, as separate
    * copies.
    */
   interface CodeSetB
   {
      int value1 = 2;
      
      int value2 = 1;
      
      int value3 = 3;
   }
   
   /**
    * SingleCode, SingleCodeB and SingleCodeC each hold only the value 1.
    */
   interface SingleCode
   {
      int value1 = 1;
   }
   
   interface CodeSetC
   {
      int value1 = 2;
      
      int value2 = 1;
      
      int value3 = 3;
   }
   
   /**
    * The seven values cover 1 to 6 and 9. Since 7 and 8 do not appear, an array indexed by these
    * codes needs length 10.
    */
   interface ModeCodesA
   {
      int value1 = 9;
      
      int value2 = 2;
      
      int value3 = 4;
      
      int value4 = 1;
      
      int value5 = 6;
      
      int value6 = 3;
      
      int value7 = 5;
   }
   
   /**
    * Six distinct values: 1 to 4, then 8 and 12.
    */
   interface ModeCodesB
   {
      int value1 = 2;
      
      int value2 = 4;
      
      int value3 = 1;
      
      int value4 = 12;
      
      int value5 = 3;
      
      int value6 = 8;
   }
   
   /**
    * value2 to value7 match ModeCodesA and StateCodesC position for position. Only value1 differs:
    * 12 here, 9 in ModeCodesA and 7 in StateCodesC.
    */
   interface ModeCodesC
   {
      int value1 = 12;
      
      int value2 = 2;
      
      int value3 = 4;
      
      int value4 = 1;
      
      int value5 = 6;
      
      int value6 = 3;
      
      int value7 = 5;
   }
   
   /**
    * Distinct values 1 to 4 plus 8, 9 and 10, with 5, 6 and 7 absent.
    */
   interface ModeCodesD
   {
      int value1 = 8;
      
      int value2 = 2;
      
      int value3 = 4;
      
      int value4 = 1;
      
      int value5 = 10;
      
      int value6 = 3;
      
      int value7 = 9;
   }
   
   /**
    * Holds 2, 1 and 4, the same values in the same order as StateCodesB.
    */
   interface LevelCodesA
   {
      int value1 = 2;
      
      int value2 = 1;
      
      int value3 = 4;
   }
   
   /**
    * Six distinct values: 1, 2, 4, 8, 9 and 12.
    */
   interface LevelCodesB
   {
      int value1 = 2;
      
      int value2 = 8;
      
      int value3 = 1;
      
      int value4 = 12;
      
      int value5 = 4;
      
      int value6 = 9;
   }
   
   interface LevelCodesC
   {
      /**
       * The only negative code in these tables. Being deprecated, it draws a compiler warning
       * where other classes use it, while the remaining codes are 1, 2 and 5.
       */
      @Deprecated
      int value1 = -1;
      
      int value2 = 2;
      
      int value3 = 1;
      
      int value4 = 5;
   }
   
   /**
    * Seven distinct values: 1, 2, 4, 5, 8, 9 and 12.
    */
   interface LevelCodesD
   {
      int value1 = 12;
      
      int value2 = 2;
      
      int value3 = 5;
      
      int value4 = 1;
      
      int value5 = 9;
      
      int value6 = 4;
      
      int value7 = 8;
   }
   
   /**
    * Three values: 1, 6 and 8.
    */
   interface StateCodesA
   {
      int value1 = 6;
      
      int value2 = 1;
      
      int value3 = 8;
   }
   
   interface StateCodesB
   {
      int value1 = 2;
      
      int value2 = 1;
      
      int value3 = 4;
   }
   
   /**
    * value1 is 7 and the rest are 1 to 6, so the table covers 1 to 7 with no gaps.
    */
   interface StateCodesC
   {
      int value1 = 7;
      
      int value2 = 2;
      
      int value3 = 4;
      
      int value4 = 1;
      
      int value5 = 6;
      
      int value6 = 3;
      
      int value7 = 5;
   }
   
   /**
    * Four strings decoded together on first use of TextKeysC. TextKeysC1 is a sibling with its own
    * initialization, not nested in this one.
    */
   interface TextKeysC
   {
      String text1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text2 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text3 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text4 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }
   
   interface TextKeysC1
   {
      String text1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text2 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text3 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }
   
   /**
    * Same 2, 4, 1, 3 sequence as CodeSetD, CodeSetF and CodeSetH.
    */
   interface StateCodesD
   {
      int value1 = 2;
      
      int value2 = 4;
      
      int value3 = 1;
      
      int value4 = 3;
   }
   
   /**
    * The only table with a 0, held by value2, while value1 is 1.
    */
   interface FlagValues
   {
      int value1 = 1;
      
      int value2 = 0;
   }
   
   interface SingleCodeB
   {
      int value1 = 1;
   }
   
   interface SingleCodeC
   {
      int value1 = 1;
   }
   
   /**
    * CodeSetD, CodeSetF, CodeSetH and StateCodesD each hold 2, 4, 1, 3 in that order.
    */
   interface CodeSetD
   {
      int value1 = 2;
      
      int value2 = 4;
      
      int value3 = 1;
      
      int value4 = 3;
   }
   
   /**
    * Matches CodeSetO value for value: 2, 4, 1, 3, 5.
    */
   interface CodeSetE
   {
      int value1 = 2;
      
      int value2 = 4;
      
      int value3 = 1;
      
      int value4 = 3;
      
      int value5 = 5;
   }
   
   interface CodeSetF
   {
      int value1 = 2;
      
      int value2 = 4;
      
      int value3 = 1;
      
      int value4 = 3;
   }
   
   /**
    * CodeSetG, CodeSetJ, CodeSetK and CodeSetL all hold 2, 4, 1, 6, 3, 5, an ordering of 1 to 6,
    * and changing one does not change the others.
    */
   interface CodeSetG
   {
      int value1 = 2;
      
      int value2 = 4;
      
      int value3 = 1;
      
      int value4 = 6;
      
      int value5 = 3;
      
      int value6 = 5;
   }
   
   interface CodeSetH
   {
      int value1 = 2;
      
      int value2 = 4;
      
      int value3 = 1;
      
      int value4 = 3;
   }
   
   /**
    * Ten distinct values covering 1 to 11 except 8.
    */
   interface CodeTableA
   {
      int value1 = 9;
      
      int value2 = 7;
      
      int value3 = 10;
      
      int value4 = 2;
      
      int value5 = 4;
      
      int value6 = 1;
      
      int value7 = 6;
      
      int value8 = 3;
      
      int value9 = 5;
      
      int value10 = 11;
   }
   
   interface CodeSetI
   {
      int value1 = 2;
      
      int value2 = 1;
      
      int value3 = 3;
   }
   
   /**
    * An ordering of 1 to 7 with each number used once.
    */
   interface CodeTableB
   {
      int value1 = 6;
      
      int value2 = 2;
      
      int value3 = 4;
      
      int value4 = 1;
      
      int value5 = 7;
      
      int value6 = 3;
      
      int value7 = 5;
   }
   
   interface CodeSetJ
   {
      int value1 = 2;
      
      int value2 = 4;
      
      int value3 = 1;
      
      int value4 = 6;
      
      int value5 = 3;
      
      int value6 = 5;
   }
   
   interface CodeSetK
   {
      int value1 = 2;
      
      int value2 = 4;
      
      int value3 = 1;
      
      int value4 = 6;
      
      int value5 = 3;
      
      int value6 = 5;
   }
   
   interface CodeSetL
   {
      int value1 = 2;
      
      int value2 = 4;
      
      int value3 = 1;
      
      int value4 = 6;
      
      int value5 = 3;
      
      int value6 = 5;
   }
   
   interface CodeSetM
   {
      int value1 = 2;
      
      int value2 = 1;
      
      int value3 = 3;
   }
   
   interface CodeSetN
   {
      int value1 = 2;
      
      int value2 = 1;
   }
   
   interface CodeSetO
   {
      int value1 = 2;
      
      int value2 = 4;
      
      int value3 = 1;
      
      int value4 = 3;
      
      int value5 = 5;
   }
   
   /**
    * Twelve fields with three deprecated. The values are not unique, since value9 and value11 are
    * both 5.
    */
   interface CodeTableC
   {
      int value1 = 10;
      
      @Deprecated
      int value2 = 7;
      
      int value3 = 6;
      
      int value4 = 8;
      
      int value5 = 2;
      
      int value6 = 4;
      
      int value7 = 11;
      
      int value8 = 1;
      
      int value9 = 5;
      
      @Deprecated
      int value10 = 3;
      
      /**
       * Equal to value9, so a test such as code == value11 is also true for a value9 code, and a
       * switch cannot list both as case labels.
       */
      @Deprecated
      int value11 = 5;
      
      int value12 = 9;
   }
   
   /**
    * Fourteen values covering 2 to 15 once each, with no 1. Of these, value3 (7) and value11 (9)
    * are deprecated.
    */
   interface CodeTableD
   {
      int value1 = 12;
      
      int value2 = 8;
      
      @Deprecated
      int value3 = 7;
      
      int value4 = 10;
      
      int value5 = 3;
      
      int value6 = 4;
      
      int value7 = 15;
      
      int value8 = 13;
      
      int value9 = 2;
      
      int value10 = 6;
      
      @Deprecated
      int value11 = 9;
      
      int value12 = 5;
      
      int value13 = 14;
      
      int value14 = 11;
   }
   
   /**
    * Eighteen distinct values between 1 and 27, so an array sized by the count of 18 is too short
    * to index by code. Indexing by code needs length 28.
    */
   interface CodeTableE
   {
      int value1 = 16;
      
      int value2 = 8;
      
      int value3 = 22;
      
      int value4 = 26;
      
      int value5 = 23;
      
      int value6 = 12;
      
      int value7 = 2;
      
      int value8 = 5;
      
      int value9 = 21;
      
      int value10 = 27;
      
      int value11 = 17;
      
      int value12 = 1;
      
      int value13 = 7;
      
      int value14 = 25;
      
      int value15 = 4;
      
      int value16 = 6;
      
      int value17 = 20;
      
      int value18 = 15;
   }
   
   /**
    * Twelve distinct values: 3 to 13 except 4, then 22 and 23.
    */
   interface CodeTableF
   {
      int value1 = 13;
      
      int value2 = 10;
      
      int value3 = 9;
      
      int value4 = 11;
      
      int value5 = 5;
      
      int value6 = 7;
      
      int value7 = 23;
      
      int value8 = 3;
      
      int value9 = 22;
      
      int value10 = 6;
      
      int value11 = 8;
      
      int value12 = 12;
   }

   /**
    * Twenty-four strings decoded in field order when TextKeysE initializes. text3 is deprecated
    * but is still decoded like the others.
    */
   interface TextKeysE
   {
      String text1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text2 = StringDecoder.decode(new byte[]{}, new byte[]{});

      @Deprecated
      String text3 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text4 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text5 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text6 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text7 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text8 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text9 = StringDecoder.decode(new byte[]{}, new byte[]{});

      String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text19 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text20 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text21 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text22 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text23 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text24 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }
   
   /**
    * Each decode call here runs once, and every reader of TextKeysF.text1 gets that one stored
    * String.
    */
   interface TextKeysF
   {
      String text1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text2 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }
   
   interface TextKeysG
   {
      String text1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text2 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }
   
   /**
    * All eighteen strings decode together on first use of TextKeysH, so one slow or failing decode
    * delays or breaks access to every field in it.
    */
   interface TextKeysH
   {
      String text1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text2 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text3 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text4 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text5 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text6 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text7 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text8 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text9 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});
      
      String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }
}
