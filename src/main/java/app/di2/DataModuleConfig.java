package app.di2;

import app.util.m_2;
import app.util.y_2;

import o7.j_2;

import app.domain.remotework.AlarmFeedFunction;
import app.domain.remotework.AlertSourceFunction;
import app.domain.remotework.ChannelConfigFunction;
import app.domain.remotework.ConnectToCentrifugeUseCase;
import app.domain.remotework.ConnectionCloseFunction;
import app.domain.remotework.ConnectionStateFunction;
import app.domain.remotework.DisconnectFromCentrifugeUseCase;
import app.domain.remotework.MessageSourceFunction;
import app.domain.remotework.NotificationFunction;
import app.domain.remotework.RegionFlagFunction;
import app.domain.remotework.RegionSubscribeFunction;
import app.domain.remotework.RegionToggleFunction;
import app.domain.remotework.SaveFcmTokenUseCase;
import app.domain.remotework.StreamConsumerFunction;
import app.domain.remotework.SubscribeChannelFunction;
import app.domain.remotework.SubscribeOnChanelUseCase;
import app.domain.remotework.SubscribeOnTopicUseCase;
import app.domain.remotework.UnsubscribeFromChannelUseCase;
import app.domain.remotework.UnsubscribeFromTopicUseCase;

import z7.l_2;

// Registers a factory definition for each remote-work use case in the given module.
public final class DataModuleConfig extends m_2 implements l_2 {
    /**
     * Shared instance used by AppModules. It has no fields, so one instance serves every module
     * passed to p.
     */
    public static final DataModuleConfig INSTANCE = new DataModuleConfig();

    public DataModuleConfig() {
        super(1);
    }

    /**
     * Adds nineteen definitions to the given module. Calling it again on the same module repeats
     * every module.a call.
     */
    @Override
    public final Object p(Object obj) {
        // Throws ClassCastException if the argument is not a t9.a.
        t9.a module = (t9.a) obj;
        a8.l_2.f(module, "$this$module");
        RegionToggleFactory regionToggleFactory = new RegionToggleFactory();
        // One kind is chosen here and shared by every definition below.
        p9.c_2 kind = p9.c_2.Factory;
        // The primary type comes from the use-case class, not the factory, so each entry needs its
        // own class literal here.
        a8.d_2 primaryType = y_2.a(RegionToggleFunction.class);
        // Every definition takes w9.b_2.c as its first argument and the shared kind. Only the type
        // and the factory differ per entry.
        p9.a definition = new p9.a(w9.b_2.c, primaryType, regionToggleFactory, kind);
        // Nothing else keeps this definition once the variable is reused, so without this call the
        // entry is lost.
        module.a(new r9.a(definition));
        ConnectionCloseFactory connectionCloseFactory = new ConnectionCloseFactory();
        // Reassigning primaryType and definition leaves entries already added untouched, because
        // the module received the earlier objects, not the variables.
        primaryType = y_2.a(ConnectionCloseFunction.class);
        definition = new p9.a(w9.b_2.c, primaryType, connectionCloseFactory, kind);
        module.a(new r9.a(definition));
        ConnectionStateFactory connectionStateFactory = new ConnectionStateFactory();
        primaryType = y_2.a(ConnectionStateFunction.class);
        definition = new p9.a(w9.b_2.c, primaryType, connectionStateFactory, kind);
        module.a(new r9.a(definition));
        NotificationFactory notificationFactory = new NotificationFactory();
        primaryType = y_2.a(NotificationFunction.class);
        definition = new p9.a(w9.b_2.c, primaryType, notificationFactory, kind);
        module.a(new r9.a(definition));
        RegionFlagFactory regionFlagFactory = new RegionFlagFactory();
        primaryType = y_2.a(RegionFlagFunction.class);
        definition = new p9.a(w9.b_2.c, primaryType, regionFlagFactory, kind);
        module.a(new r9.a(definition));
        RegionSubscribeFactory regionSubscribeFactory = new RegionSubscribeFactory();
        primaryType = y_2.a(RegionSubscribeFunction.class);
        definition = new p9.a(w9.b_2.c, primaryType, regionSubscribeFactory, kind);
        module.a(new r9.a(definition));
        // The connect and disconnect use cases are separate entries, each with its own factory.
        ConnectToCentrifugeFactory connectToCentrifugeFactory = new ConnectToCentrifugeFactory();
        primaryType = y_2.a(ConnectToCentrifugeUseCase.class);
        definition = new p9.a(w9.b_2.c, primaryType, connectToCentrifugeFactory, kind);
        module.a(new r9.a(definition));
        DisconnectFromCentrifugeFactory disconnectFromCentrifugeFactory = new DisconnectFromCentrifugeFactory();
        primaryType = y_2.a(DisconnectFromCentrifugeUseCase.class);
        definition = new p9.a(w9.b_2.c, primaryType, disconnectFromCentrifugeFactory, kind);
        module.a(new r9.a(definition));
        SubscribeOnChanelFactory subscribeOnChanelFactory = new SubscribeOnChanelFactory();
        primaryType = y_2.a(SubscribeOnChanelUseCase.class);
        definition = new p9.a(w9.b_2.c, primaryType, subscribeOnChanelFactory, kind);
        module.a(new r9.a(definition));
        UnsubscribeFromChannelFactory unsubscribeFromChannelFactory = new UnsubscribeFromChannelFactory();
        primaryType = y_2.a(UnsubscribeFromChannelUseCase.class);
        definition = new p9.a(w9.b_2.c, primaryType, unsubscribeFromChannelFactory, kind);
        module.a(new r9.a(definition));
        ChannelConfigFactory channelConfigFactory = new ChannelConfigFactory();
        primaryType = y_2.a(ChannelConfigFunction.class);
        definition = new p9.a(w9.b_2.c, primaryType, channelConfigFactory, kind);
        module.a(new r9.a(definition));
        SubscribeChannelFactory subscribeChannelFactory = new SubscribeChannelFactory();
        primaryType = y_2.a(SubscribeChannelFunction.class);
        definition = new p9.a(w9.b_2.c, primaryType, subscribeChannelFactory, kind);
        module.a(new r9.a(definition));
        AlertSourceFactory alertSourceFactory = new AlertSourceFactory();
        primaryType = y_2.a(AlertSourceFunction.class);
        definition = new p9.a(w9.b_2.c, primaryType, alertSourceFactory, kind);
        module.a(new r9.a(definition));
        MessageSourceFactory messageSourceFactory = new MessageSourceFactory();
        primaryType = y_2.a(MessageSourceFunction.class);
        definition = new p9.a(w9.b_2.c, primaryType, messageSourceFactory, kind);
        module.a(new r9.a(definition));
        StreamConsumerFactory streamConsumerFactory = new StreamConsumerFactory();
        primaryType = y_2.a(StreamConsumerFunction.class);
        definition = new p9.a(w9.b_2.c, primaryType, streamConsumerFactory, kind);
        module.a(new r9.a(definition));
        AlarmFeedFactory alarmFeedFactory = new AlarmFeedFactory();
        primaryType = y_2.a(AlarmFeedFunction.class);
        definition = new p9.a(w9.b_2.c, primaryType, alarmFeedFactory, kind);
        module.a(new r9.a(definition));
        SubscribeOnTopicFactory subscribeOnTopicFactory = new SubscribeOnTopicFactory();
        primaryType = y_2.a(SubscribeOnTopicUseCase.class);
        definition = new p9.a(w9.b_2.c, primaryType, subscribeOnTopicFactory, kind);
        module.a(new r9.a(definition));
        UnsubscribeFromTopicFactory unsubscribeFromTopicFactory = new UnsubscribeFromTopicFactory();
        primaryType = y_2.a(UnsubscribeFromTopicUseCase.class);
        definition = new p9.a(w9.b_2.c, primaryType, unsubscribeFromTopicFactory, kind);
        module.a(new r9.a(definition));
        // This is the last of nineteen entries. A new use case repeats the same four steps:
        // factory, type, definition, module.a.
        SaveFcmTokenFactory saveFcmTokenFactory = new SaveFcmTokenFactory();
        primaryType = y_2.a(SaveFcmTokenUseCase.class);
        definition = new p9.a(w9.b_2.c, primaryType, saveFcmTokenFactory, kind);
        module.a(new r9.a(definition));
        // Returns the same value on every call, so callers learn nothing about what was
        // registered.
        return j_2.a;
    }
}
