package app.capture;

import com.solraren.protobuf.GeneratedMessageLite;

public final class SessionStopMessage extends GeneratedMessageLite<SessionStopMessage, SessionStopMessage.SessionStopMessageBuilder>
  implements ProtoMessage {

  public static final int UNIX_TIMESTAMP_MS_FIELD_NUMBER = 1;
  public static final int STOP_REASON_FIELD_NUMBER = 2;
  private static final SessionStopMessage DEFAULT_INSTANCE = new SessionStopMessage();
  private long unixTimestampMs_;
  private int stopReason_;

  static {
    GeneratedMessageLite.registerDefaultInstance(SessionStopMessage.class, DEFAULT_INSTANCE);
  }

  static SessionStopMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile MessageParser<SessionStopMessage> PARSER;

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
          "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\f", new Object[] {"unixTimestampMs_", "stopReason_"});
      case NEW_MUTABLE_INSTANCE:
        return new SessionStopMessage();
      case NEW_BUILDER:
        return new SessionStopMessageBuilder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        MessageParser<SessionStopMessage> parser = PARSER;
        if (parser == null) {
          synchronized (SessionStopMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  public static final class SessionStopMessageBuilder extends GeneratedMessageLite.Builder<SessionStopMessage,
    SessionStopMessageBuilder> implements ProtoMessage {

    public SessionStopMessageBuilder() {
      super(SessionStopMessage.defaultInstance());
    }
  }
}
