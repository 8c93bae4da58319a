package app.capture;

import com.solraren.protobuf.GeneratedMessageLite;

public final class TitleEvent extends GeneratedMessageLite<TitleEvent, TitleEvent.Builder> implements ProtoMessage {
    /**
     * Field number for the "title" field.
     */
    public static final int TITLE_FIELD_NUMBER = 2;
    /**
     * Field number for the "unix_timestamp_ms" field.
     */
    public static final int UNIX_TIMESTAMP_MS_FIELD_NUMBER = 1;
    private static final TitleEvent DEFAULT_INSTANCE;
    private static volatile MessageParser<TitleEvent> PARSER;

    static {
        TitleEvent message = new TitleEvent();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(TitleEvent.class, message);
    }

    private long unixTimestampMs_;
    private String title_;

    public TitleEvent() {
        this.title_ = "";
    }

    static void setUnixTimestampMs(TitleEvent event, long unixTimestampMs) {
        event.unixTimestampMs_ = unixTimestampMs;
    }

    public static TitleEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TitleEvent.Builder newBuilder() {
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
                Object[] objects = new Object[]{"unixTimestampMs_", "title_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u0208", objects);

            case 0x3:
                return new TitleEvent();

            case 0x4:
                return new TitleEvent.Builder();

            case 0x5:
                return DEFAULT_INSTANCE;

            case 0x6:
                MessageParser<TitleEvent> parser = TitleEvent.PARSER;
                if (parser == null) {
                    synchronized (TitleEvent.class) {
                        parser = TitleEvent.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            TitleEvent.PARSER = parser;
                        }
                    }
                }
                return parser;
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TitleEvent, TitleEvent.Builder> implements ProtoMessage {
        public Builder() {
            super(TitleEvent.getDefaultInstance());
        }

        public final void setUnixTimestampMs(long unixTimestampMs) {
            copyOnWrite();
            TitleEvent.setUnixTimestampMs(instance, unixTimestampMs);
        }
    }
}
