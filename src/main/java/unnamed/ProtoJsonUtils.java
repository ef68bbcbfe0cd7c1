/*
 * Extends JsonFormat to convert protobuf messages to and from JSON. The converters use a printer
 * and a tokenizer that swap selected tokens. Writers print the opening brace, the fields and the
 * closing brace through the swapping printer. The parser consumes the opening brace and then
 * merges fields until it reaches the closing brace. Overloads without a registry use the empty
 * extension registry, and the toString helpers turn IOException into RuntimeException.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

public class ProtoJsonUtils extends JsonFormat {
    /**
     * Each identifier is tested against two literals in order, the first match returns its
     * replacement, and any other identifier passes through unchanged.
     */
    public static class SafeJsonParser extends JsonFormat.Tokenizer {
        public SafeJsonParser(CharSequence text) {
            super(text);
        }

        @Override
        public String consumeIdentifier() throws JsonFormat.ParseException {
            String text = super.consumeIdentifier();
            if ("".equals(text)) {
                return "";
            } else if ("".equals(text)) {
                return "";
            }
            return text;
        }
    }

    /**
     * Every printed piece goes through print, so the substitution also sees structural output such
     * as braces.
     */
    public static class SafeJsonPrinter extends JsonFormat.JsonGenerator {
        public SafeJsonPrinter(Appendable jsonOutput) {
            super(jsonOutput);
        }

        @Override
        public void print(CharSequence val) throws IOException {
            if ("".equals(val)) {
                super.print("");
            } else if ("".equals(val)) {
                super.print("");
            } else {
                super.print(val);
            }
        }
    }

    public static void writeMessage(Message message, Appendable output) throws IOException {
        // The braces are printed through the same generator, so they pass through the override as
        // well.
        JsonFormat.JsonGenerator generator = new SafeJsonPrinter(output);
        generator.print("{");
        JsonFormat.print(message, generator);
        generator.print("}");
    }

    public static void writeUnknownFields(UnknownFieldSet unknownFie, Appendable output) throws IOException {
        JsonFormat.JsonGenerator generator = new SafeJsonPrinter(output);
        generator.print("{");
        JsonFormat.printUnknownFields(unknownFie, generator);
        generator.print("}");
    }

    public static void parseInto(Readable input, ExtensionRegistry registry, Message.Builder builder)
            throws IOException {
        // The whole Readable is read into memory before any parsing starts.
        parseInto(JsonFormat.toStringBuilder(input), registry, builder);
    }

    public static void parseInto(Readable input, Message.Builder builder) throws IOException {
        parseInto(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void parseInto(CharSequence input, ExtensionRegistry registry, Message.Builder builder)
            throws JsonFormat.ParseException {
        // Fields are merged into the given builder, which is not cleared first, so values already
        // in it can remain.
        JsonFormat.Tokenizer parser = new SafeJsonParser(input);
        parser.consume("{");
        // Parsing stops at the first closing brace that tryConsume finds at field level.
        while (!parser.tryConsume("}")) {
            JsonFormat.mergeField(parser, registry, builder);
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
