/*
 * Ignores whatever value it receives and reports a null channel to the callback, so the callback
 * still gets an answer when this consumer is used on an error path.
 */
package app.tracker;


import io.reactivex.functions.Consumer;

public final class ChannelErrorConsumer implements Consumer<Object> {

    public final AdvertiseHelper               tracker;
    public final AdvertiseHelper.ChannelCallback callback;


    public ChannelErrorConsumer(AdvertiseHelper tracker,
                                AdvertiseHelper.ChannelCallback appChannelCallback) {
        super();
        this.tracker = tracker;
        this.callback = appChannelCallback;
    }

    @Override
    public final void accept(Object object) throws Exception {
        AdvertiseHelper.changeAppChannel(this.tracker, this.callback, null);
    }
}
