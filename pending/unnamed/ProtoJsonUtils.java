package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

public class ProtoJsonUtils extends JsonFormat {
    public static class SafeJsonParser extends JsonFormat.l1ilIll1 {
        public SafeJsonParser(CharSequence text) {
            super(text);
        }

        @Override
        public String III11i() throws JsonFormat.ParseException {
            String text = super.III11i();
            if ("".equals(text)) {
                return "";
            } else if ("".equals(text)) {
                return "";
            }
            return text;
        }
    }

    public static class SafeJsonPrinter extends JsonFormat.IillI1i {
        public SafeJsonPrinter(Appendable jsonOutput) {
            super(jsonOutput);
        }

        @Override
        public void l1ilIll1(CharSequence val) throws IOException {
            if ("".equals(val)) {
                super.l1ilIll1("");
            } else if ("".equals(val)) {
                super.l1ilIll1("");
            } else {
                super.l1ilIll1(val);
            }
        }
    }

    public static void writeMessage(Message message, Appendable output) throws IOException {
        JsonFormat.IillI1i generator = new SafeJsonPrinter(output);
        generator.l1ilIll1("{");
        JsonFormat.i1lIiIIlII(message, generator);
        generator.l1ilIll1("}");
    }

    public static void writeUnknownFields(UnknownFieldSet unknownFie, Appendable output) throws IOException {
        JsonFormat.IillI1i generator = new SafeJsonPrinter(output);
        generator.l1ilIll1("{");
        JsonFormat.i1l1III(unknownFie, generator);
        generator.l1ilIll1("}");
    }

    public static void parseInto(Readable input, ExtensionRegistry registry, Message.Builder builder)
            throws IOException {
        parseInto(JsonFormat.li1iliiI(input), registry, builder);
    }

    public static void parseInto(Readable input, Message.Builder builder) throws IOException {
        parseInto(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void parseInto(CharSequence input, ExtensionRegistry registry, Message.Builder builder)
            throws JsonFormat.ParseException {
        JsonFormat.l1ilIll1 parser = new SafeJsonParser(input);
        parser.IillI1i("{");
        while (!parser.il1i1lII1("}")) {
            JsonFormat.IIlIilI(parser, registry, builder);
        }
    }

    public static void parseInto(CharSequence input, Message.Builder builder) throws JsonFormat.ParseException {
        parseInto(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static String messageToString(Message message) {
        try {
            StringBuilder text = new StringBuilder();
            writeMessage(message, text);
            return text.toString();
        } catch (IOException e) {
            throw new RuntimeException(
                    "Writing to a StringBuilder threw an IOException (should never happen).", e);
        }
    }

    public static String unknownFieldsToString(UnknownFieldSet unknownFields) {
        try {
            StringBuilder text = new StringBuilder();
            writeUnknownFields(unknownFields, text);
            return text.toString();
        } catch (IOException e) {
            throw new RuntimeException(
                    "Writing to a StringBuilder threw an IOException (should never happen).", e);
        }
    }

}
