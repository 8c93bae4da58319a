/*
 * Holds the two TextViews and the TimelineView of a timeline row layout and declares no bindable
 * variables. Its inflate methods create the layout through the data binding runtime, using either
 * the default binding component or one the caller supplies.
 */
package app.order.databinding;

import app.res.LayoutIds;

public abstract class TimelineItemBinding extends androidx.databinding.ViewDataBinding {



    public final android.widget.TextView textTitle;
    public final android.widget.TextView textSubtitle;
    public final com.github.vipulasri.timelineview.TimelineView timeline;
    /**
     * Passes the observed field count on to ViewDataBinding and keeps the three views that the
     * subclass located.
     */
    protected TimelineItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView textTitle
        , android.widget.TextView textSubtitle
        , com.github.vipulasri.timelineview.TimelineView timeline
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.timeline = timeline;
    }


        @androidx.annotation.NonNull
    public static TimelineItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag are passed through unchanged, so with attachToRoot true the
        // row is added to root during inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

        @androidx.annotation.NonNull
        @Deprecated
    public static TimelineItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // The cast assumes the runtime maps layoutTimelineItem to a TimelineItemBinding subclass.
        return (TimelineItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutTimelineItem,
                root, attachToRoot, bindingComponent);
    }
}
