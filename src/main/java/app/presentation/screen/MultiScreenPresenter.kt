/*
 * Runs one presenter class for four screens, chosen by an integer kind: a card list, item and
 * social lists, an account list with logout, and a sequence of yearly statistics slides. The kind
 * reaches the base constructor through a thread-local that withKind sets while the super call's
 * arguments are evaluated. Each constructor then stores the kind in assignedKind and clears the
 * thread-local. createState builds the widget holder for the kind, and eventStream turns that
 * holder's clicks and streams into typed events through an ActionBuilder. handleAction casts each
 * incoming action to the kind's action type, switches on the type's ordinal and writes the payload
 * back into the same holder's widgets.
 */
package app.presentation.screen

import api.messages.ResultCode
import app.account.AccountFactories
import app.actions.AccountAction
import app.actions.AccountActionType
import app.actions.SupportAction
import app.actions.SupportActionType
import app.bindings.BoundCallbacks
import app.builders.WidgetBuilders
import app.callbacks.Callbacks
import app.card.ListUtils
import app.cards.actions.CardsAction
import app.cards.actions.SlideStatKind
import app.cards.events.ScreenEvent
import app.cards.mapping.CardMappers
import app.consumers.Consumers
import app.conversions.Conversions
import app.dialogs.Alerts
import app.dialogs.ButtonStyle
import app.dialogs.DialogButton
import app.dialogs.actions.DialogAction
import app.dialogs.builder.DialogBuilder
import app.events.ActionBuilder
import app.factories.ActionFactories
import app.filters.EventFilters
import app.logout.ListStateHolder
import app.mvp.ActionPair
import app.mvp.PresenterArgs
import app.payloads.ItemPayload
import app.payment2.ActionSupplier
import app.presentation.StatsFormatter
import app.presentation.base.BasePresenter
import app.progress.ProgressTexts
import app.results.ResultsFactories
import app.screenevents.AccountEvent
import app.screenevents.SupportEvent
import app.screens.LoadState
import app.slides.SlideBuilders
import app.stats.SlideButton
import app.stats.SlideCommand
import app.stats.SlideEvent
import app.stats.SlideStat
import app.stats.SlideStatsComponent
import app.stats.YearResultsView
import app.support.ScreenStateHolder
import app.support.SupportConsumers
import app.support.SupportListeners
import app.support.mapping.SupportMappers
import app.swipe.ListSwipeDemo
import app.swipe.SwipeDemo
import app.swipe.demo.SwipeDemoAnimatorListener
import app.swipe.demo.SwipeDemoDecoration
import app.toast.MessageFactories
import app.transform.BoundMappers
import app.widgets.ActionButton
import app.widgets.CardList
import app.widgets.IconButton
import app.widgets.ImageWidget
import app.widgets.ItemList
import app.widgets.Label
import app.widgets.ScreenModel
import io.reactivex.rxjava3.core.Observable
import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.android.presentation.view.YearResultsActivity
import com.lanviren.taxi.design.customviews.StoryLineView
import java.util.Calendar

/**
 * Presenter shared by several screens; [kind] selects the screen:
 * 0 cards, 1 item and social lists, 2 logout, 3 year results slides.
 */
class MultiScreenPresenter : BasePresenter {

    /**
     * Stays null until a constructor body runs. Until then kind reads the thread-local value, and
     * afterwards it reads this field.
     */
    private var assignedKind: Int? = null

    // The base constructor already builds the state, so the kind has to be readable before it is assigned
    val kind: Int
        get() = assignedKind ?: pendingKind.get()

    /**
     * withKind runs as an argument of the super call, so pendingKind is set before any base-class
     * code can read kind.
     */
    constructor(
        items: PresenterArgs,
        kind: Int,
    ) : super(withKind(items, kind)) {
        // The kind is stored before the thread-local is cleared. If the order were reversed, kind
        // would briefly resolve to null and fail on unboxing. Removing the value keeps a later
        // presenter built on the same thread from picking up this kind.
        assignedKind = kind
        pendingKind.remove()
        // Kind 3 starts with the subtitle hidden, and slide handling shows it again for most
        // templates. Every other kind sets the back icon and its content description, and attaches
        // SupportListeners with indices 0 and 1 to the item list and the social list.
        when (kind) {
            3 -> (state as SlideStatsComponent).subtitle.setVisible(false)
            else -> {
                (state as ScreenStateHolder).backButton.setValue(icons.iconResIdFor("ARROW_LEFT"))
                (state as ScreenStateHolder).backButton.setContentDescription(context.strings().back())
                (state as ScreenStateHolder).itemList.setOnItemClick(SupportListeners(this, 0))
                (state as ScreenStateHolder).socialList.setOnItemClick(SupportListeners(this, 1))
            }
        }
    }

    /** Builds the presenter without the screen setup done by the other constructor. */
    constructor(
        items: PresenterArgs,
        kind: Int,
        @Suppress("UNUSED_PARAMETER") withoutSetup: Boolean,
    ) : super(withKind(items, kind)) {
        // Same kind handshake as the main constructor, but without the widget setup in its when
        // block.
        assignedKind = kind
        pendingKind.remove()
    }

    /**
     * Each branch creates an ActionBuilder with its own factory, registers widget streams against
     * event values and returns the merged observable from build(). Any kind other than 0, 1 or 2
     * falls into the slides branch.
     */
    override fun eventStream(): Observable<out Any> {
        return when (kind) {
            0 -> {
                val builder = ActionBuilder(this, ActionFactories(19))
                val model = state as ScreenState
                // A click on the back button is emitted as the EXIT event.
                builder.addClicks(model.backButton, ScreenEvent.EXIT)
                val addCardButton = model.addCardButton
                val addCard = ScreenEvent.ADD_CARD
                // The add-card button and the list clicks that pass EventFilters(23) emit the same
                // ADD_CARD event, so handlers cannot tell which source produced it.
                builder.addClicks(addCardButton, addCard)
                builder.addEvents(model.cardList.swipeDemoShown, ScreenEvent.CARDS_SWIPE_DEMO_SHOWN)
                val clicks = model.cardList.clicks
                // One click stream feeds two registrations. Clicks accepted by EventFilters(22)
                // become SELECT_CARD, and those accepted by EventFilters(23) become ADD_CARD
                // through a different mapper.
                builder.addMapped(clicks.filter(EventFilters(22)), ScreenEvent.SELECT_CARD, CardMappers(13))
                val addClicks = model.cardList.clicks
                builder.addMapped(addClicks.filter(EventFilters(23)), addCard, CardMappers(14))
                val cardList = model.cardList
                // The doOnSubscribe callback runs each time the delete stream is subscribed,
                // before any request is mapped. The result then goes through CardMappers(15) into
                // DELETE_CARD.
                val deleteRequests = cardList.deleteRequests
                    .doOnSubscribe(BoundCallbacks(cardList, 24))
                    .map(BoundMappers(cardList, 21))
                builder.addMapped(deleteRequests, ScreenEvent.DELETE_CARD, CardMappers(15))
                builder.build()
            }

            1 -> {
                val builder = ActionBuilder(this, ActionFactories(23))
                val model = state as ScreenStateHolder
                builder.addClicks(model.backButton, SupportEvent.EXIT)
                builder.addMapped(model.itemList.clicks, SupportEvent.ITEM_SELECTED, SupportMappers(7))
                builder.addMapped(model.socialList.clicks, SupportEvent.SOCIAL_CLICKED, SupportMappers(8))
                // Dialog results are passed through as actions without mapping, so confirm and
                // cancel choices from the support dialog come back into handleAction.
                builder.addActions(model.dialog.results)
                builder.build()
            }

            2 -> {
                val builder = ActionBuilder(this, AccountFactories(19))
                val model = state as ListStateHolder
                val logout = AccountEvent.LOGOUT_ACCOUNT
                // The close button and the logout button both emit LOGOUT_ACCOUNT.
                builder.addClicks(model.closeButton, logout)
                builder.addClicks(model.logoutButton, logout)
                // Account list clicks are converted by Conversions(3) and added directly as
                // actions rather than as mapped events.
                builder.addActions(model.accountList.clicks.map(Conversions(3)))
                builder.build()
            }

            else -> {
                // Slides screen: the back button and the main button emit the two SlideButton
                // values, and dialog results pass through unchanged.
                val builder = ActionBuilder(this, ResultsFactories(12))
                val model = state as SlideStatsComponent
                builder.addClicks(model.backButton, SlideButton.BACK)
                builder.addClicks(model.mainButton, SlideButton.MAIN_BUTTON)
                builder.addActions(model.dialog.results)
                builder.build()
            }
        }
    }

    /**
     * Called during base construction, when kind still resolves through pendingKind. Each branch
     * creates the holder type that eventStream and handleAction later cast state to. Each widget
     * receives the holder plus a numbered builder, so a holder type must stay matched with its
     * kind.
     */
    override fun createState(): ScreenModel {
        return when (kind) {
            0 -> ScreenState(this).also {
                it.headerLabel = Label(it, CardMappers(10))
                it.cardList = CardList(it, CardMappers(11))
                it.emptyLabel = Label(it, CardMappers(12))
            }

            1 -> ScreenStateHolder(this).also {
                it.errorLabel = Label(it, SupportMappers(3))
                it.hintLabel = Label(it, SupportMappers(4))
                it.itemList = ItemList(it, SupportMappers(5))
                it.socialList = ItemList(it, SupportMappers(6))
            }

            2 -> ListStateHolder(this).also {
                it.titleLabel = Label(it, WidgetBuilders(22))
                it.accountList = ItemList(it, WidgetBuilders(23))
            }

            else -> SlideStatsComponent(this).also {
                it.text = Label(it, SlideBuilders(9))
                it.mainButton = ActionButton(it, SlideBuilders(10))
                it.backButton = IconButton(it, SlideBuilders(11))
                it.subtitle = Label(it, SlideBuilders(12))
                it.image = ImageWidget(it, SlideBuilders(13))
            }
        }
    }

    /**
     * Unknown type ordinals fall through every inner when and are ignored, so a new action type
     * does nothing until a branch is added here.
     */
    override fun handleAction(items: ActionPair) {
        when (kind) {
            0 -> {
                val cardsAction = items as CardsAction
                val strings = context.strings()
                // The payload type depends on the ordinal: Boolean for 0, 4 and 5, a List for 1,
                // and a ResultCode for 3. A mismatch throws ClassCastException.
                val ordinal = (cardsAction.type as SlideStatKind).ordinal
                val payload = cardsAction.payload
                when (ordinal) {
                    0 -> {
                        (state as ScreenState).addCardButton.visible.post(payload as Boolean)
                    }

                    1 -> {
                        // The empty label follows the mapped list. For example, an empty payload
                        // submits an empty list and makes the label visible, while three cards
                        // hide it.
                        val list = ListUtils.mapToList(payload as List<*>, CardMappers(16))
                        val model = state as ScreenState
                        model.cardList.submitList(list)
                        model.emptyLabel.setVisible(list.isEmpty())
                    }

                    2 -> {
                        val cardList = (state as ScreenState).cardList
                        // When no swipe demo is attached, this action has no effect and
                        // swipeDemoShown never emits.
                        val demo = cardList.swipeDemo as SwipeDemo?
                        if (demo != null) {
                            // Pushing true into swipeDemoShown is what eventStream reports as
                            // CARDS_SWIPE_DEMO_SHOWN. This only happens when the animation
                            // finishes through the listener below.
                            val finishCallback = Runnable { cardList.swipeDemoShown.onNext(true) }
                            val listDemo = demo as ListSwipeDemo
                            val recyclerView: RecyclerView
                            val decoration: SwipeDemoDecoration
                            // If the view is not a RecyclerView or the icon is null, the failure
                            // is logged and handleAction returns. No decoration is added and the
                            // finish callback never fires.
                            try {
                                recyclerView = listDemo.recyclerView as RecyclerView
                                val drawable = listDemo.icon!!
                                decoration = SwipeDemoDecoration(recyclerView, drawable)
                            } catch (e: Exception) {
                                listDemo.logger.warn(
                                    "Wrong arguments for list's swipe demo showing, breaking it",
                                    e
                                )
                                return
                            }
                            // A running animation task is cancelled first, so two demos never
                            // animate at the same time.
                            listDemo.animationTask?.cancel(null)
                            val onFinish = Callbacks(14, listDemo, finishCallback)
                            // The decoration is attached and the listener registered before
                            // animator.start(), so the listener sees the animation end.
                            // invalidate() forces a redraw so the decoration appears at once.
                            recyclerView.addItemDecoration(decoration)
                            decoration.overlay.setEnabled(false)
                            val listener = SwipeDemoAnimatorListener(decoration, onFinish)
                            val animator = decoration.animator
                            animator.addListener(listener)
                            animator.start()
                            recyclerView.invalidate()
                        }
                    }

                    3 -> {
                        // Only CARD_HAS_ACTIVE_PAYMENTS gets its own message. Every other code
                        // shows the generic delete error under the same title and a single OK
                        // button.
                        val code = payload as ResultCode
                        val dialog = (state as ScreenState).dialog
                        val primaryAction = ActionSupplier(9)
                        val okText = strings.ok()
                        val style = ButtonStyle.PRIMARY
                        val button = DialogButton(okText, style)
                        val dialogAction = DialogAction(primaryAction, button)
                        Alerts.showAlert(
                            strings.deleteCardTitle(),
                            if (code == ResultCode.CARD_HAS_ACTIVE_PAYMENTS) {
                                strings.cardHasActivePayments()
                            } else
                                strings.cardDeleteError(),
                            dialogAction,
                            dialog
                        )
                    }

                    4 -> {
                        // A Boolean payload picks the success or failure text. The toast is shown
                        // for 3000 milliseconds.
                        val text =
                            if (payload as Boolean) context.strings().cardDeleted() else context.strings().cardDeleteFailed()
                        (state as ScreenState).toast.show(MessageFactories(text, 3), true, 3000L)
                    }

                    // True shows the progress indicator with ProgressTexts(strings, 1), and false
                    // hides it.
                    5 -> {
                        val model = state as ScreenState
                        if (payload as Boolean) {
                            model.progress.show(ProgressTexts(strings, 1))
                        } else {
                            model.progress.hide()
                        }
                    }
                }
            }

            1 -> {
                val supportAction = items as SupportAction
                val ordinal = (supportAction.type as SupportActionType).ordinal
                val payload = supportAction.payload
                when (ordinal) {
                    0 -> {
                        // The error label and the hint label are kept mutually exclusive. Ordinal
                        // 0 shows the loading hint; 1 and 2 show the no-connection or load-failed
                        // error. Any other ordinal returns and leaves both labels as they were.
                        val loadState = (payload as LoadState).ordinal
                        if (loadState != 0) {
                            val errorText = when (loadState) {
                                1 -> context.strings().noConnection()
                                2 -> context.strings().loadFailed()
                                else -> return
                            }
                            val model = state as ScreenStateHolder
                            model.errorLabel.setValue(errorText)
                            model.errorLabel.setVisible(true)
                            val hintLabel = model.hintLabel
                            hintLabel.setValue(null)
                            hintLabel.setVisible(false)
                        } else {
                            val model = state as ScreenStateHolder
                            model.errorLabel.setValue(null)
                            model.errorLabel.setVisible(false)
                            val hint = context.strings().loadingHint()
                            val hintLabel = model.hintLabel
                            hintLabel.setValue(hint)
                            hintLabel.setVisible(true)
                        }
                    }

                    1 -> {
                        (state as ScreenStateHolder).itemList.setValue(payload as List<*>)
                    }

                    2 -> {
                        (state as ScreenStateHolder).socialList.setValue(payload as List<*>)
                    }

                    // Ordinals 3 and 4 have no branch and are ignored.
                    5 -> {
                        (state as ScreenStateHolder).backButton.visible.post(payload as Boolean)
                    }

                    6 -> {
                        // The consumer runs only when findPresentInstance finds an instance.
                        // Otherwise the action is dropped silently.
                        findPresentInstance().ifPresent(SupportConsumers(supportAction, 0))
                    }

                    7 -> {
                        val itemPayload = payload as ItemPayload
                        findPresentInstance().ifPresent(Consumers(itemPayload, 12))
                    }

                    8 -> {
                        val strings = context.strings()
                        val dialog = (state as ScreenStateHolder).dialog
                        val builder = DialogBuilder(4)
                        builder.title = strings.confirmTitle()
                        // The payload string is passed through ListUtils.format into the
                        // confirmation message. The two suppliers become the dialog's results,
                        // which eventStream feeds back here as actions.
                        builder.message = strings.confirmMessage(ListUtils.format(payload as String))
                        builder.addButton(ActionSupplier(11), strings.confirm())
                        builder.addSecondaryButton(ActionSupplier(9), strings.cancel())
                        dialog.show(builder.build())
                    }

                    9 -> {
                        findPresentInstance().ifPresent(SupportConsumers(supportAction, 1))
                    }
                }
            }

            2 -> {
                val accountAction = items as AccountAction
                // Only type ordinal 0 is handled: its List payload replaces the account list, and
                // every other type is ignored.
                if ((accountAction.type as AccountActionType).ordinal == 0) {
                    (state as ListStateHolder).accountList.setValue(accountAction.payload as List<*>)
                }
            }

            else -> {
                val slideAction = items as SlideEvent
                val ordinal = (slideAction.type as SlideCommand).ordinal
                val payload = slideAction.payload
                when (ordinal) {
                    // Shows one slide. The story line is advanced first, then the text, image,
                    // subtitle and button are filled from the template that slide.count selects.
                    0 -> {
                        val slide = payload as SlideStat
                        val resultsView = viewRef.view as YearResultsView
                        // Setting the current step to the slide index with progress 1.0 marks that
                        // step complete. invalidate() redraws the view.
                        val step = slide.index
                        val storyLine =
                            (resultsView as YearResultsActivity).storyLine.value as StoryLineView
                        storyLine.currentStep = step
                        storyLine.stepProgress = 1.0f
                        storyLine.invalidate()

                        val formatter = context.formatter()
                        val args = slide.value
                        // data is the slide's values as an array, and each template reads fixed
                        // positions from it. For example, the rides template needs four values of
                        // types Float, Long, Float, Long.
                        val data = args.toArray()
                        val component: SlideStatsComponent
                        val buttonText: String
                        // An unrecognised template returns before any widget changes. The story
                        // line has already moved to the new step by then.
                        when (StatsFormatter.ordinalOf(slide.count)) {
                            0 -> {
                                component = state as SlideStatsComponent
                                component.text.setValue(
                                    context.strings().greeting(args.toArray()[0] as String)
                                )
                                component.image.setValue(icons.iconResIdFor("PIC_HELLO"))
                                component.subtitle.setVisible(false)
                                buttonText = context.strings().start()
                            }

                            1 -> {
                                // Both values must be Long. They are formatted as plain numbers.
                                val first = formatter.formatNumber(data[0] as Long)
                                val second = formatter.formatNumber(data[1] as Long)
                                component = state as SlideStatsComponent
                                component.text.setValue(context.strings().timeTogether(first, second))
                                component.image.setValue(icons.iconResIdFor("PIC_TIME_TOGETHER"))
                                val note = context.strings().timeTogetherNote()
                                component.subtitle.setValue(note)
                                component.subtitle.setVisible(true)
                                buttonText = context.strings().next()
                            }

                            2 -> {
                                // The Float values are widened to Double before formatDecimal is
                                // called. A Long in their place would throw.
                                val first = formatter.formatDecimal((data[0] as Float).toDouble(), 0, 2)
                                val second = formatter.formatNumber(data[1] as Long)
                                val third = formatter.formatDecimal((data[2] as Float).toDouble(), 0, 2)
                                val fourth = formatter.formatNumber(data[3] as Long)
                                component = state as SlideStatsComponent
                                component.text.setValue(
                                    context.strings().rides(first, second, third, fourth)
                                )
                                component.image.setValue(icons.iconResIdFor("PIC_RIDES"))
                                val note = context.strings().ridesNote()
                                component.subtitle.setValue(note)
                                component.subtitle.setVisible(true)
                                buttonText = context.strings().next()
                            }

                            3 -> {
                                // The Long is divided by 60.0 before formatting. For example, 150
                                // becomes 2.5.
                                val first = formatter.formatDecimal((data[0] as Long) / 60.0, 0, 2)
                                val second = formatter.formatDecimal((data[1] as Float).toDouble(), 0, 2)
                                component = state as SlideStatsComponent
                                component.text.setValue(context.strings().timeAndDistance(first, second))
                                component.image.setValue(icons.iconResIdFor("PIC_TIME_DISTANCE"))
                                val note = context.strings().timeAndDistanceNote()
                                component.subtitle.setValue(note)
                                component.subtitle.setVisible(true)
                                buttonText = context.strings().next()
                            }

                            4 -> {
                                // Same input handling as template 3, but with the record text.
                                val first = formatter.formatDecimal((data[0] as Long) / 60.0, 0, 2)
                                val second = formatter.formatDecimal((data[1] as Float).toDouble(), 0, 2)
                                component = state as SlideStatsComponent
                                component.text.setValue(
                                    context.strings().timeAndDistanceRecord(first, second)
                                )
                                component.image.setValue(icons.iconResIdFor("PIC_TIME_DISTANCE"))
                                val note = context.strings().timeAndDistanceNote()
                                component.subtitle.setValue(note)
                                component.subtitle.setVisible(true)
                                buttonText = context.strings().next()
                            }

                            5 -> {
                                // Calendar months are zero-based, so data[0] = 0 names January and
                                // 11 names December. The day is set to the first so the month
                                // cannot roll over; the other fields keep the current time.
                                val calendar = Calendar.getInstance()
                                calendar.set(Calendar.DAY_OF_MONTH, 1)
                                calendar.set(Calendar.MONTH, data[0] as Int)
                                val firstMonth = context.dates().monthName(calendar.timeInMillis)
                                // The second month reuses the calendar that already has day 1 set,
                                // so it cannot roll over either.
                                calendar.set(Calendar.MONTH, data[1] as Int)
                                val lastMonth = context.dates().monthName(calendar.timeInMillis)
                                component = state as SlideStatsComponent
                                component.text.setValue(context.strings().seasons(firstMonth, lastMonth))
                                component.image.setValue(icons.iconResIdFor("PIC_SEASONS"))
                                val note = context.strings().seasonsNote()
                                component.subtitle.setValue(note)
                                component.subtitle.setVisible(true)
                                buttonText = context.strings().next()
                            }

                            6 -> {
                                val car = data[0] as String
                                component = state as SlideStatsComponent
                                component.text.setValue(context.strings().car(car))
                                component.image.setValue(icons.iconResIdFor("PIC_CAR"))
                                val note = context.strings().carNote()
                                component.subtitle.setValue(note)
                                component.subtitle.setVisible(true)
                                buttonText = context.strings().next()
                            }

                            7 -> {
                                component = state as SlideStatsComponent
                                // Templates 7 and 8 share the gift image and note. They differ
                                // only in title and in the button text, which is finish or
                                // claimBonus.
                                component.text.setValue(context.strings().giftTitle())
                                component.image.setValue(icons.iconResIdFor("PIC_BIG_GIFT"))
                                val note = context.strings().giftNote()
                                component.subtitle.setValue(note)
                                component.subtitle.setVisible(true)
                                buttonText = context.strings().finish()
                            }

                            8 -> {
                                component = state as SlideStatsComponent
                                component.text.setValue(context.strings().bonusTitle())
                                component.image.setValue(icons.iconResIdFor("PIC_BIG_GIFT"))
                                val note = context.strings().giftNote()
                                component.subtitle.setValue(note)
                                component.subtitle.setVisible(true)
                                buttonText = context.strings().claimBonus()
                            }

                            9 -> {
                                val first = formatter.formatNumber(data[0] as Long)
                                val second = formatter.formatNumber(data[1] as Long)
                                component = state as SlideStatsComponent
                                component.text.setValue(context.strings().ridesCount(first, second))
                                component.image.setValue(icons.iconResIdFor("PIC_RIDES"))
                                val note = context.strings().ridesCountNote()
                                component.subtitle.setValue(note)
                                component.subtitle.setVisible(true)
                                buttonText = context.strings().next()
                            }

                            10 -> {
                                // The rating is read as a Long and formatted as a whole number.
                                val rating = formatter.formatNumber(data[0] as Long)
                                component = state as SlideStatsComponent
                                component.text.setValue(context.strings().rating(rating))
                                component.image.setValue(icons.iconResIdFor("PIC_RATING"))
                                val note = context.strings().ratingNote()
                                component.subtitle.setValue(note)
                                component.subtitle.setVisible(true)
                                buttonText = context.strings().next()
                            }

                            11 -> {
                                component = state as SlideStatsComponent
                                component.text.setValue(context.strings().performer())
                                component.image.setValue(icons.iconResIdFor("PIC_PERFORMER"))
                                val note = context.strings().performerNote()
                                component.subtitle.setValue(note)
                                component.subtitle.setVisible(true)
                                buttonText = context.strings().next()
                            }

                            12 -> {
                                component = state as SlideStatsComponent
                                // The farewell slide hides the subtitle, like the greeting.
                                component.text.setValue(context.strings().farewell())
                                component.image.setValue(icons.iconResIdFor("PIC_TIME_TOGETHER"))
                                component.subtitle.setVisible(false)
                                buttonText = context.strings().finish()
                            }

                            else -> return
                        }
                        // Runs only after a template has assigned buttonText, because the else
                        // branch returns before reaching it.
                        component.mainButton.setValue(buttonText)
                    }

                    // The Int payload sets the number of steps that the story line draws.
                    1 -> {
                        val resultsView = viewRef.view as YearResultsView
                        val count = payload as Int
                        val storyLine = (resultsView as YearResultsActivity).storyLine.value
                        (storyLine as StoryLineView).setStepsCount(count)
                    }

                    2 -> {
                        val showBack = payload as Boolean
                        val component = state as SlideStatsComponent
                        val backButton = component.backButton
                        // True shows a back arrow and false shows a cross. The icon is posted to
                        // the button's icon stream rather than set directly.
                        val iconName = if (showBack) "ARROW_LEFT" else "CROSS"
                        backButton.icon.post(icons.iconResIdFor(iconName))
                    }
                }
            }
        }
    }

    /**
     * pendingKind is shared by every presenter built on the same thread. It holds a value only
     * between withKind and the constructor body that removes it.
     */
    companion object {
        private val pendingKind = ThreadLocal<Int>()

        /**
         * Returns the arguments unchanged. It exists only to set the thread-local as a side effect
         * inside the super(...) argument list.
         */
        private fun withKind(items: PresenterArgs, kind: Int): PresenterArgs {
            pendingKind.set(kind)
            return items
        }
    }
}
