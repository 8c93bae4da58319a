package app.capture;

import com.solraren.protobuf.GeneratedMessageLite;
import com.solraren.protobuf.Internal;

import java.util.Collections;
import java.util.List;

public final class UrlList extends GeneratedMessageLite<UrlList, UrlList.Builder> implements ProtoMessage {
    /**
     * Field number for the "urls" field.
     */
    public static final int URLS_FIELD_NUMBER = 1;
    private static final UrlList DEFAULT_INSTANCE;
    private static volatile MessageParser<UrlList> PARSER;

    static {
        UrlList message = new UrlList();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(UrlList.class, message);
    }

    private Internal.ProtobufList<String> urls_;

    public UrlList() {
        this.urls_ = GeneratedMessageLite.emptyProtobufList();
    }

    static Internal.ProtobufList<String> getUrls(UrlList urlList) {
        return urlList.urls_;
    }

    static void setUrls(UrlList urlList, Internal.ProtobufList<String> list) {
        urlList.urls_ = list;
    }

    public static UrlList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UrlList.Builder newBuilder() {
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
                Object[] objects = new Object[]{"urls_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", objects);

            case 0x3:
                return new UrlList();

            case 0x4:
                return new UrlList.Builder();

            case 0x5:
                return DEFAULT_INSTANCE;

            case 0x6:
                MessageParser<UrlList> parser = UrlList.PARSER;
                if (parser == null) {
                    synchronized (UrlList.class) {
                        parser = UrlList.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            UrlList.PARSER = parser;
                        }
                    }
                }
                return parser;
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UrlList, UrlList.Builder> implements ProtoMessage {
        public Builder() {
            super(UrlList.getDefaultInstance());
        }

        public final void addUrl(String url) {
            copyOnWrite();
            UrlList message = this.instance;
            // Rejects a null url
            url.getClass();
            Internal.ProtobufList<String> urls = UrlList.getUrls(message);
            // An immutable list is replaced by a mutable copy before adding
            if (!urls.isModifiable()) {
                UrlList.setUrls(message, GeneratedMessageLite.mutableCopy(urls));
            }
            UrlList.getUrls(message).add(url);
        }

        public final List<String> getUrlsList() {
            return Collections.unmodifiableList(UrlList.getUrls(this.instance));
        }
    }
}
