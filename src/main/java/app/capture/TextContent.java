package app.capture;

import com.solraren.protobuf.GeneratedMessageLite;

public final class TextContent extends GeneratedMessageLite<TextContent, TextContent.Builder> implements ProtoMessage {
    /**
     * Field number for the "content" field.
     */
    public static final int CONTENT_FIELD_NUMBER = 1;
    /**
     * Field number for the "number_of_lines" field.
     */
    public static final int NUMBER_OF_LINES_FIELD_NUMBER = 2;
    private static final TextContent DEFAULT_INSTANCE;
    private static volatile MessageParser<TextContent> PARSER;

    static {
        TextContent message = new TextContent();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(TextContent.class, message);
    }

    private int numberOfLines_;
    private String content_;

    public TextContent() {
        this.content_ = "";
    }

    static void setContent(final TextContent info, final String content) {
        info.content_ = content;
    }

    static void setNumberOfLines(TextContent info, int numberOfLines) {
        info.numberOfLines_ = numberOfLines;
    }

    public static TextContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TextContent.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object arg0, Object arg1) {
        switch (kind.ordinal()) {
            case 0x0:
                return (byte) 0x1;

            case 0x1:
                return null;

            case 0x2:
                Object[] objects = new Object[]{"content_", "numberOfLines_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u000b", objects);

            case 0x3:
                return new TextContent();

            case 0x4:
                return new TextContent.Builder();

            case 0x5:
                return DEFAULT_INSTANCE;

            case 0x6:
                MessageParser<TextContent> parser = TextContent.PARSER;
                if (parser == null) {
                    synchronized (TextContent.class) {
                        parser = TextContent.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            TextContent.PARSER = parser;
                        }
                    }
                }
                return parser;
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextContent, TextContent.Builder> implements ProtoMessage {
        public Builder() {
            super(TextContent.getDefaultInstance());
        }

        public final void setNumberOfLines(int numberOfLines) {
            copyOnWrite();
            TextContent.setNumberOfLines(this.instance, numberOfLines);
        }

        public final void setContent(String content) {
            copyOnWrite();
            TextContent.setContent(this.instance, content);
        }
    }
}
