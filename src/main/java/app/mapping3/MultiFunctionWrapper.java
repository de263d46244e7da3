/*
 * Bundles many small behaviours in one class. Each instance holds a kind number and two untyped
 * slots, primary and secondary, whose contents depend on the constructor, and the methods cast
 * those slots to the types they expect. Some methods only forward to a delegate held in primary,
 * such as the action mode callbacks and the completable observer events, where onError first asks
 * a predicate in secondary whether to complete instead. Others keep state in the slots: an LRU
 * cache of hex digests backed by a pool of digest holders, two depth-sorted node sets, a list of
 * name=value strings for toString, a live data and future pair fed by dispatchEvent, and a sparse
 * array filled with constraint sets read from XML. A method called on an instance built for
 * another behaviour fails its casts.
 */
package app.mapping3;

import common.DigestHolder;
import conditions.ConditionsListener;
import conditions.ListenerRegistry;
import constraints.ConstraintEntry;
import constraints.ConstraintStates;
import constraints.CustomAttributeParser;
import data.DataConfig;
import delegate.ActivityDelegate;
import delegate.FadeOutListener;
import fonts.FontResult;
import handlers.ConditionsHandler;
import hex.HexUtils;
import keys.CacheKey;
import layout.DepthSortedSet;
import layout.TreeNode;
import logging.LogFactory;
import measurement.EntryFunction;
import measurement.EntryMap;
import modules.ModuleVersionPolicy;
import pooling.PoolFactory;
import providers.ContextBinding;
import providers.ContextDependency;
import providers.ContextProvider;
import providers.InstanceProvider;
import rpc.DirectExecutors;
import rpc.ResultContinuations;
import rpc.RpcClient;
import sources.ValueSource;
import app.util.StringConcat;

import android.animation.Animator;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.util.SparseArray;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardViewAccess;
import androidx.core.os.CancellationSignal;
import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Pools;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import app.futures.FutureCallback;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParserException;

// Several unrelated behaviours share this class; kind tells which constructor built it.
public final class MultiFunctionWrapper implements InstanceProvider, ModuleVersionPolicy, CompletableObserver, ConditionsListener, CancellationSignal.OnCancelListener, EntryFunction, ActionMode.Callback, Continuation, FutureCallback {
    /**
     * Fixed per constructor: the single-argument constructors set 0, 3, 5 or 13, while the others
     * take it as an argument; toString and the int constructor branch on it.
     */
    public final int kind;
    /**
     * Meaning depends on the behaviour, for example a delegate callback, an LruCache, a
     * DepthSortedSet or a list of strings; casting it to the wrong type throws ClassCastException.
     */
    public Object primary;
    /**
     * Not final: selectModule overwrites it with the chosen version, which is how the instance
     * remembers that a selection was made.
     */
    public Object secondary;

    /**
     * Reads the context from the module of the ContextProvider in primary, then asks the provider
     * in secondary for the dependency and pairs both in a new ContextBinding. A null context
     * throws before the dependency provider is called.
     */
    @Override  // InstanceProvider
    public Object get() {
        Context context = ((ContextProvider)this.primary).module.context;
        if(context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        Object dependency = ((InstanceProvider)this.secondary).get();
        return new ContextBinding(context, ((ContextDependency)dependency));
    }

    /**
     * Ends the animator held in primary, which with Android's Animator jumps it to its final
     * values and fires its end listeners; secondary is only used in the log text.
     */
    @Override
    public void onCancel() {
        ((Animator)this.primary).end();
        // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is enabled for
        // the FragmentManager tag.
        if(Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + this.secondary + " has been canceled.");
        }
    }

    /**
     * Hands the disposable straight to the observer in primary; with onComplete and onError this
     * passes every event downstream, and only onError is filtered through the predicate in
     * secondary.
     */
    @Override  // CompletableObserver
    public void onSubscribe(Disposable handle) {
        ((CompletableObserver)this.primary).onSubscribe(handle);
    }

    /**
     * Lets the wrapped callback in primary finish first, then undoes the delegate's action mode
     * state in order: pending popup, fade-out of the mode view, notice to the AppCompat callback,
     * clearing of actionMode, insets and back handling.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ((ActionMode.Callback)this.primary).onDestroyActionMode(mode);
        ActivityDelegate activityDelegate = (ActivityDelegate)this.secondary;
        // Removes the pending popup show runnable from the decor view so it cannot run after the
        // mode has ended.
        if(activityDelegate.actionModePopup != null) {
            activityDelegate.window.getDecorView().removeCallbacks(activityDelegate.showActionModePopup);
        }
        if(activityDelegate.actionModeView != null) {
            // A fade still running is cancelled before the new one is stored, so only one
            // animation drives the view's alpha.
            ViewPropertyAnimatorCompat runningAnimation = activityDelegate.fadeAnimation;
            if(runningAnimation != null) {
                runningAnimation.cancel();
            }
            ViewPropertyAnimatorCompat fadeOut = ViewCompat.animate(activityDelegate.actionModeView);
            fadeOut.alpha(0.0f);
            activityDelegate.fadeAnimation = fadeOut;
            fadeOut.setListener(new FadeOutListener(this, 2));
        }
        AppCompatCallback callbacks = activityDelegate.appCompatCallback;
        if(callbacks != null) {
            // Called while actionMode still holds the ending mode, so the callback receives that
            // mode rather than null.
            callbacks.onSupportActionModeFinished(activityDelegate.actionMode);
        }
        // Cleared only after the callback above; updateBackCallback below runs once no mode is
        // set.
        activityDelegate.actionMode = null;
        ViewGroup subDecor = activityDelegate.subDecor;
        ViewCompat.requestApplyInsets(subDecor);
        activityDelegate.updateBackCallback();
    }

    /**
     * Requests fresh insets on the sub-decor before the wrapped callback prepares the menu, then
     * returns that callback's answer unchanged.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        ViewGroup subDecor = ((ActivityDelegate)this.secondary).subDecor;
        ViewCompat.requestApplyInsets(subDecor);
        return ((ActionMode.Callback)this.primary).onPrepareActionMode(mode, menu);
    }

    /**
     * Primary is a listener key and secondary a ListenerRegistry. Conditions reach a handler only
     * when the key is non-empty, equals fiam, is registered with a non-null handler, and the set
     * is neither null nor empty; every other case returns silently.
     */
    @Override
    public void onConditionsChanged(HashSet conditions) {
        ListenerRegistry registry = (ListenerRegistry)this.secondary;
        // getClass throws NullPointerException when no registry is set, before the key is read.
        registry.getClass();
        String key = (String)this.primary;
        if(!key.isEmpty()) {
            ConcurrentHashMap listeners = registry.listeners;
            // Only the fiam key is handled, even if other keys are registered.
            if(listeners.containsKey(key) && listeners.get(key) != null && key.equals("fiam")) {
                if(conditions != null && !conditions.isEmpty()) {
                    ((ConditionsHandler)listeners.get(key)).update(conditions);
                }
            }
        }
    }

    /**
     * Works on a copy of the EntryMap in primary: stores the entry under the key held in
     * secondary, marks that key as Boolean.TRUE in the copy's map a, then returns the copy.
     */
    @Override  // EntryFunction
    public EntryMap apply(Object entry) {
        EntryMap copy = ((EntryMap)this.primary).copy();
        String key = (String)this.secondary;
        copy.set(key, entry);
        ((HashMap)copy.a).put(key, Boolean.TRUE);
        return copy;
    }

    /**
     * Delegates the choice to the policy in primary and records the chosen version in secondary,
     * which must be null on entry.
     */
    @Override  // ModuleVersionPolicy
    public ModuleVersionPolicy.Selection selectModule(Context context, String moduleId, ModuleVersionPolicy.Versions versions) {
        Integer selectedVersion = (Integer)this.secondary;
        // Throws IllegalStateException when a version is already recorded, so after one call that
        // stored a version a further call on the same instance fails here.
        Preconditions.checkState(selectedVersion == null);
        ModuleVersionPolicy.Selection selection = ((ModuleVersionPolicy)this.primary).selectModule(context, moduleId, versions);
        int source = selection.selection;
        // Selection -1 stores the local version, 1 the remote version, and any other value 0; for
        // example selection 1 with remote version 5 stores 5.
        this.secondary = (source == -1 ? selection.localVersion : (source == 1 ? selection.remoteVersion : 0));
        return selection;
    }

    /**
     * Passes the click to the wrapped callback and returns its result; onCreateActionMode below
     * forwards the same way.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return ((ActionMode.Callback)this.primary).onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return ((ActionMode.Callback)this.primary).onCreateActionMode(mode, menu);
    }

    /**
     * Kind 0: primary holds a logger obtained from LogFactory for this class and secondary the
     * given config.
     */
    public MultiFunctionWrapper(DataConfig config) {
        this.kind = 0;
        this.primary = LogFactory.getLogger(MultiFunctionWrapper.class);
        this.secondary = config;
    }

    /**
     * Kind 3: primary holds the source and secondary is set to null.
     */
    public MultiFunctionWrapper(ValueSource source) {
        this.kind = 3;
        this.secondary = null;
        this.primary = source;
    }

    /**
     * Primary and secondary must be DepthSortedSets, as built by the default branch of the int
     * constructor. With affectsPrimary true the node goes into both sets; with false it goes only
     * into secondary, and only when primary does not already hold it. For example a node first
     * added with true and then again with false is skipped the second time.
     */
    public void add(TreeNode node, boolean affectsPrimary) {
        DepthSortedSet secondarySet = (DepthSortedSet)this.secondary;
        DepthSortedSet primarySet = (DepthSortedSet)this.primary;
        if(affectsPrimary) {
            primarySet.add(node);
        }
        else if(primarySet.contains(node)) {
            return;
        }
        secondarySet.add(node);
    }

    /**
     * Kind 5: only secondary is set, to the card view used by setShadowPadding; primary stays
     * null.
     */
    public MultiFunctionWrapper(CardView cardView) {
        this.kind = 5;
        this.secondary = cardView;
    }

    /**
     * Takes secondary before primary, the reverse order of the (int, Object, Object) constructor,
     * so callers must pass them in this order.
     */
    public MultiFunctionWrapper(int kind, Object secondary, Object primary, boolean swapped) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 13: checkNotNull throws NullPointerException on a null target before anything is
     * stored. The target's class name and the list in primary, filled by addValue, make up
     * toString.
     */
    public MultiFunctionWrapper(Object target) {
        this.kind = 13;
        Preconditions.checkNotNull(target);
        this.secondary = target;
        this.primary = new ArrayList();
    }

    /**
     * Appends one name=value string to the list in primary, keeping call order; String.valueOf
     * turns a null value into the text null. For example addValue(3, size) adds size=3.
     */
    public void addValue(Object value, String name) {
        String entry = StringConcat.concat(name, "=", String.valueOf(value));
        ((ArrayList)this.primary).add(entry);
    }

    /**
     * Kind 6 sets up the digest cache, kind 17 the live data and future pair, and any other kind
     * two DepthSortedSets for add and isNotEmpty.
     */
    public MultiFunctionWrapper(int kind) {
        this.kind = kind;
        switch(kind) {
            case 6: {
                // A plain LruCache counts each entry as size 1, so it holds up to 1000 digests;
                // the pool beside it supplies DigestHolder objects to computeDigest.
                this.primary = new LruCache(1000);
                this.secondary = PoolFactory.create(10, DigestHolder::new);
                return;
            }
            case 17: {
                this.primary = new MutableLiveData();
                this.secondary = SettableFuture.create();
                // Runs after both slots are set because dispatchEvent reads both; observers of the
                // live data start from IN_PROGRESS, which leaves the future pending.
                this.dispatchEvent(Operation.IN_PROGRESS);
                return;
            }
            default: {
                this.primary = new DepthSortedSet(2);
                this.secondary = new DepthSortedSet(2);
                return;
            }
        }
    }

    public MultiFunctionWrapper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves both slots null; only kind is set.
     */
    public MultiFunctionWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Borrows a DigestHolder from the pool in secondary, feeds the key into its MessageDigest and
     * writes the hash as hex text through HexUtils. The holder goes back to the pool in the
     * finally block even when hashing throws.
     */
    public String computeDigest(CacheKey key) {
        Pools.Pool pool = (Pools.Pool)this.secondary;
        DigestHolder holder = (DigestHolder)pool.acquire();
        try {
            MessageDigest messageDigest = holder.digest;
            key.updateDigest(messageDigest);
            // MessageDigest.digest resets the digest after returning the hash, so the holder
            // returns to the pool ready for the next key.
            byte[] hash = messageDigest.digest();
            char[] buffer = HexUtils.BUFFER;
            // HexUtils.BUFFER is one shared array, so the lock keeps concurrent calls from
            // interleaving writes; new String copies the chars, so the result stays valid after
            // the lock is released. The string always spans the whole buffer.
            synchronized(buffer) {
                for(int index = 0; index < hash.length; ++index) {
                    // Masking with 0xFF turns the signed byte into 0 to 255, and each byte fills
                    // two chars, high nibble first. For example byte -1 becomes 255, so digits[15]
                    // is written at position 2*index and again at 2*index+1.
                    int value = hash[index] & 0xFF;
                    int position = index * 2;
                    char[] digits = HexUtils.HEX_DIGITS;
                    buffer[position] = digits[value >>> 4];
                    buffer[position + 1] = digits[value & 15];
                }
                return new String(buffer);
            }
        }
        finally {
            ((Pools.Pool)this.secondary).release(holder);
        }
    }

    /**
     * Looks up the key in the LruCache in primary, computes on a miss, then stores the result. The
     * lock is held only around cache access, so hashing runs unlocked and two threads missing the
     * same key may both compute; both then store equal strings.
     */
    public String getDigest(CacheKey key) {
        String digest;
        synchronized(((LruCache)this.primary)) {
            digest = (String)((LruCache)this.primary).get(key);
        }
        if(digest == null) {
            digest = this.computeDigest(key);
        }
        synchronized(((LruCache)this.primary)) {
            ((LruCache)this.primary).put(key, digest);
        }
        return digest;
    }

    /**
     * True when either DepthSortedSet has at least one node; false only when both are empty.
     */
    public boolean isNotEmpty() {
        return !(((DepthSortedSet)this.secondary).nodes.isEmpty() && ((DepthSortedSet)this.primary).nodes.isEmpty());
    }

    /**
     * Posts the state to the live data in primary, then completes the future in secondary: SUCCESS
     * sets it with the state, FAILURE fails it with the state's throwable, and any other state,
     * such as IN_PROGRESS, only reaches the live data. postValue hands the value to the main
     * thread, so observers see it after this call.
     */
    public void dispatchEvent(Operation.State state) {
        ((MutableLiveData)this.primary).postValue(state);
        boolean succeeded = state instanceof Operation.State.SUCCESS;
        SettableFuture future = (SettableFuture)this.secondary;
        if(succeeded) {
            future.set((Operation.State.SUCCESS)state);
        }
        else if(state instanceof Operation.State.FAILURE) {
            future.setException(((Operation.State.FAILURE)state).getThrowable());
        }
    }

    /**
     * Forwards completion unchanged to the observer in primary.
     */
    @Override
    public void onComplete() {
        ((CompletableObserver)this.primary).onComplete();
    }

    /**
     * Asks the predicate in secondary whether the error should be swallowed: true turns it into
     * onComplete downstream, false passes the same error on.
     */
    @Override
    public void onError(Throwable error) {
        CompletableObserver downstream = (CompletableObserver)this.primary;
        boolean complete;
        try {
            complete = ((Predicate)this.secondary).test(error);
        }
        catch(Throwable failure) {
            // Fatal errors from the predicate are rethrown; any other failure is delivered
            // together with the original error as one CompositeException, so neither is lost.
            Exceptions.throwIfFatal(failure);
            downstream.onError(new CompositeException(error, failure));
            return;
        }
        if(complete) {
            downstream.onComplete();
        }
        else {
            downstream.onError(error);
        }
    }

    /**
     * Always throws IllegalStateException wrapping the error, so a failed future is never silently
     * ignored here.
     */
    @Override
    public void onFailure(Throwable error) {
        throw new IllegalStateException("Future should never fail. Did it get completed by GC?", error);
    }

    /**
     * On success releases the Surface in primary before the SurfaceTexture in secondary; the
     * result itself is not read.
     */
    @Override
    public void onSuccess(Object result) {
        ((Surface)this.primary).release();
        ((SurfaceTexture)this.secondary).release();
    }

    /**
     * Primary holds the font callback and secondary the Handler, so the callback runs on the
     * handler's thread rather than the caller's. Result code 0 reports the typeface; any other
     * code is passed on, for example code 1 gives onTypefaceRequestFailed(1).
     */
    public void deliverResult(FontResult result) {
        int resultCode = result.resultCode;
        FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback)this.primary;
        Handler handler = (Handler)this.secondary;
        if(resultCode == 0) {
            handler.post(() -> callback.onTypefaceRetrieved(result.typeface));
            return;
        }
        handler.post(() -> callback.onTypefaceRequestFailed(resultCode));
    }

    // Reads the constraint set for the first "id" attribute of the parser and stores it under that id.
    public void loadConstraintState(Context context, XmlResourceParser parser) {
        // A fresh ConstraintStates per call; it is stored in the SparseArray in secondary under
        // the parsed identifier.
        ConstraintStates states = new ConstraintStates();
        int attributeCount = parser.getAttributeCount();
        int index = 0;
        // Only the first attribute named id is used: the break at the end of the loop body stops
        // the scan after it, and without an id attribute nothing is stored.
        while(index < attributeCount) {
            String attributeName = parser.getAttributeName(index);
            String attributeValue = parser.getAttributeValue(index);
            if(attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
                ++index;
                continue;
            }
            int identifier = -1;
            // For a value with a slash, for example @+id/header, the part after the first slash,
            // header, is looked up as an id resource of this package; indexOf(47) finds that slash
            // character.
            if(attributeValue.contains("/")) {
                String resourceName = attributeValue.substring(attributeValue.indexOf(47) + 1);
                identifier = context.getResources().getIdentifier(resourceName, "id", context.getPackageName());
            }
            // Fallback when the lookup gave no id: the text after the first character is parsed as
            // a decimal number, so x12 gives 12, and non-digits throw NumberFormatException. A
            // one-character value only logs an error and keeps -1.
            if(identifier == -1) {
                if(attributeValue.length() > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1));
                }
                else {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                ConstraintEntry entry = null;
                // Walks the parser from its current event; by XmlPullParser's constants 0 is
                // START_DOCUMENT, 1 END_DOCUMENT, 2 START_TAG and 3 END_TAG. entry is the
                // constraint currently open, and its child tags fill it.
                for(int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                    if(eventType == 0) {
                        parser.getName();
                    }
                    else if(eventType == 2) {
                        String tagName = parser.getName();
                        int tag;
                        // Start tag names are matched case-sensitively, while end tags below are
                        // matched after lowercasing.
                        switch(tagName) {
                            case "Layout": {
                                tag = 6;
                                break;
                            }
                            case "Motion": {
                                tag = 7;
                                break;
                            }
                            case "ConstraintOverride": {
                                tag = 1;
                                break;
                            }
                            case "PropertySet": {
                                tag = 4;
                                break;
                            }
                            case "Transform": {
                                tag = 5;
                                break;
                            }
                            case "Guideline": {
                                tag = 2;
                                break;
                            }
                            case "CustomMethod": {
                                tag = 9;
                                break;
                            }
                            case "Barrier": {
                                tag = 3;
                                break;
                            }
                            case "CustomAttribute": {
                                tag = 8;
                                break;
                            }
                            case "Constraint": {
                                tag = 0;
                                break;
                            }
                            default: {
                                tag = -1;
                                break;
                            }
                        }
                        // Constraint, Guideline and Barrier build a new entry with false and
                        // ConstraintOverride with true; Guideline and Barrier then mark the layout
                        // as a guideline or as helper type 1. Unknown tags are skipped.
                        switch(tag) {
                            case 0: {
                                entry = ConstraintStates.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                break;
                            }
                            case 1: {
                                entry = ConstraintStates.fromAttributes(context, Xml.asAttributeSet(parser), true);
                                break;
                            }
                            case 2: {
                                entry = ConstraintStates.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                entry.layout.isGuideline = true;
                                break;
                            }
                            case 3: {
                                entry = ConstraintStates.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                entry.layout.helperType = 1;
                                break;
                            }
                            case 4: {
                                // PropertySet, Transform, Layout, Motion and the custom tags only
                                // fill an open entry; outside one they throw RuntimeException
                                // carrying the parser line number.
                                if(entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                entry.propertySet.fill(context, Xml.asAttributeSet(parser));
                                break;
                            }
                            case 5: {
                                if(entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                entry.transform.fill(context, Xml.asAttributeSet(parser));
                                break;
                            }
                            case 6: {
                                if(entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                entry.layout.fill(context, Xml.asAttributeSet(parser));
                                break;
                            }
                            case 7: {
                                if(entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                entry.motion.fill(context, Xml.asAttributeSet(parser));
                                break;
                            }
                            // CustomAttribute and CustomMethod share one parser, which adds to the
                            // entry's customAttributes.
                            case 8:
                            case 9: {
                                if(entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                CustomAttributeParser.parse(context, parser, entry.customAttributes);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    else if(eventType == 3) {
                        // Locale.ROOT keeps lowercasing independent of the device locale, for
                        // example of the Turkish dotless i.
                        String endName = parser.getName().toLowerCase(Locale.ROOT);
                        int endTag;
                        switch(endName) {
                            case "guideline": {
                                endTag = 3;
                                break;
                            }
                            case "constraint": {
                                endTag = 1;
                                break;
                            }
                            case "constraintoverride": {
                                endTag = 2;
                                break;
                            }
                            case "constraintset": {
                                endTag = 0;
                                break;
                            }
                            default: {
                                endTag = -1;
                                break;
                            }
                        }
                        // The closing constraint set tag ends parsing.
                        if(endTag == 0) {
                            break;
                        }
                        // A closing constraint, constraintoverride or guideline tag stores the
                        // open entry under its viewId and clears it, so child tags after it throw
                        // until a new entry starts.
                        if(endTag == 1 || endTag == 2 || endTag == 3) {
                            states.constraints.put(entry.viewId, entry);
                            entry = null;
                        }
                    }
                }
            }
            catch(XmlPullParserException parseException) {
                // Parse and read errors are printed and end the walk; the states collected so far
                // are still stored below.
                parseException.printStackTrace();
            }
            catch(IOException ioException) {
                ioException.printStackTrace();
            }
            ((SparseArray)this.secondary).put(identifier, states);
            // Leaves the attribute loop after the first id.
            break;
        }
    }

    /**
     * Each side passed to setViewPadding is the argument plus the matching side of the content
     * padding. For example, left 4 with a content padding left of 8 gives 12.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView)this.secondary;
        // Records the shadow bounds on the card before the padding is applied.
        CardViewAccess.shadowBounds(cardView).set(left, top, right, bottom);
        Rect contentPadding = CardViewAccess.contentPadding(cardView);
        CardViewAccess.setViewPadding(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }

    /**
     * Primary is the RpcClient and secondary the request Bundle. When the task succeeded with a
     * Bundle holding google.messenger, the same request is sent again through the client and its
     * result is unwrapped on a direct executor; any other task, failed or without that key, is
     * returned as is.
     */
    @Override
    public Object then(Task task) {
        RpcClient client = (RpcClient)this.primary;
        // getClass throws NullPointerException when no client is set, before the task is
        // inspected.
        client.getClass();
        if(task.isSuccessful()) {
            Bundle result = (Bundle)task.getResult();
            if(result != null && result.containsKey("google.messenger")) {
                return client.send(((Bundle)this.secondary)).onSuccessTask(DirectExecutors.INSTANCE, ResultContinuations.UNWRAP);
            }
        }
        return task;
    }

    /**
     * Kind 13 prints the target's simple class name followed by the addValue entries in braces,
     * for example Widget{size=3, name=a}; any other kind uses Object's default text.
     */
    @Override
    public String toString() {
        switch(this.kind) {
            case 13: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.secondary.getClass().getSimpleName());
                builder.append('{');
                ArrayList values = (ArrayList)this.primary;
                int size = values.size();
                for(int index = 0; index < size; ++index) {
                    builder.append(((String)values.get(index)));
                    // The separator goes only between entries, so one entry gives Widget{size=3}
                    // and none gives Widget{}.
                    if(index < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
