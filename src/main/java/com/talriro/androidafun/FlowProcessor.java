/*
 * Drives a screen-flow state machine read from a binary resource: states are menus, game screens
 * and branches, numbered in that order, and numbered events map to target states. The constructor
 * parses the header and preloads every game screen and branch, while menus are built only during
 * loading. Each logicUpdate either advances a pending switch (release the old state, run
 * time-sliced loading steps for the target's group, state and menus, then activate it) or forwards
 * the tick to the FlowHandler and turns handler, menu and softkey results into events.
 * processEvent only records mNextState and the history stack; the actual switch happens on a later
 * logicUpdate through changeState, which first resolves any chain of branch states. Input and
 * drawing go to the handler and current menu, and input is dropped while a switch is pending or
 * the loading screen runs.
 */
package com.talriro.androidafun;

import android.content.Intent;
import android.view.View;

import com.priterio.pyxis.ui.PAMainActivity;

import java.io.EOFException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FlowProcessor {

	/**
	 * Marks "no pending state" in mNextState and "no current state" in mCurrentState, and is also
	 * the target value of an event that changes nothing.
	 */
	static final private int NO_STATE_CHANGE = -1;
	/**
	 * Group value meaning a state belongs to no state group; because mStateGroups holds bytes, a
	 * stored byte of -1 compares equal to it.
	 */
	static final public int NO_LOADING = -1;

	static final private boolean DEBUG_FLOW = false;

	/**
	 * Static, so it is shared by every FlowProcessor; starting at -1 lets the first switch skip
	 * releasing a previous state.
	 */
	static public int mCurrentState = -1;

	/**
	 * The phases are consecutive on purpose: activateNextTransitionState walks them by
	 * incrementing, and inLoadingScreen treats 2 through 4 as the loading screen.
	 */
	static final private int TRANSITION_NONE = 0;
	static final private int TRANSITION_STATE_OUT = 1;
	static final private int TRANSITION_LOADING_IN = 2;
	static final private int TRANSITION_LOADING = 3;
	static final private int TRANSITION_LOADING_OUT = 4;
	static final private int TRANSITION_STATE_IN = 5;

	static final private boolean USE_MENU_ITEM_GRAPHICS = true;

	/**
	 * Shared empty event list for game screens that define no events, so their entries never hold
	 * null.
	 */
	static final private int[] INT_ARRAY_SIZE_0 = new int[0];

	// State data
	private byte[] mFlowBinary;
	/**
	 * Byte offset into mFlowBinary of each state's record, indexed by state number.
	 */
	private short[] mStateOffsets;
	/**
	 * State group of each state, indexed by state number; NO_LOADING means ungrouped.
	 */
	private byte[] mStateGroups;
	/**
	 * Indexed by group; set when a state of the group is activated and cleared when
	 * releaseCurrentState unloads the group.
	 */
	private boolean[] mStateGroupInMemory;
	/**
	 * State numbers run as menus from 0, then game screens from mGameScreenStartIndex, then
	 * branches from mBranchStartIndex; isMenuState, isGameState and isBranchState test these
	 * ranges.
	 */
	private int mMenuScreenCount;
	private int mGameScreenStartIndex;
	private int mGameScreenCount;
	private int mBranchStartIndex;
	private int mBranchCount;

	// Cache
	private MenuObject[] mLoadedMenus;
	/**
	 * Event lists per game screen, indexed by state minus mGameScreenStartIndex.
	 */
	private int[][] mLoadedGameScreens;
	/**
	 * Per branch a two-element array of true event then false event, indexed by state minus
	 * mBranchStartIndex.
	 */
	private int[][] mLoadedBranches;
	/**
	 * Last selected item per menu state, stored as a byte and read back with & 0xff so values up
	 * to 255 survive the sign.
	 */
	private byte[] mMenuSelectedItems;
	/**
	 * Flat softkey and event pairs per menu state, read two at a time in logicUpdate; stays null
	 * for menus that declare no softkey events.
	 */
	private short[][] mMenuSoftkeyEvents;
	/**
	 * Score passed to the activity started in activateNextState, reset to 0 there.
	 */
	public static int paScore;

	// Event data
	private short[] mEventTargets;
	/**
	 * Stack of previously visited states with mStateHistoryPointer as the next free slot; its
	 * length equals the total state count.
	 */
	private short[] mStateHistory;

	// Objects needed for flow
	public FlowHandler mFlowHandler;
	private MenuObject mCurrentMenu;
	private int[] mCurrentGameScreen;
	private int[] mCurrentBranch;

	// Flow flags
	private int mNextState = NO_STATE_CHANGE;

	// 0 = NO TRANSITION
	private int mFlowTransitionState;
	/**
	 * True after a forward event, false after going back; activateMenuScreen uses it to choose
	 * between item 0 and the remembered selection.
	 */
	private boolean mGoingForward;
	/**
	 * Set by ChallengeFriend; consumed in activateNextState when state 0 becomes current, or
	 * cleared when the handler's logicUpdate returns event 16.
	 */
	public static boolean enterchallengeFriend = false;

	// Loading
	private int mLoadingCounter;
	/**
	 * Total steps of the current loading pass; replaced by the extra count when the second pass
	 * starts.
	 */
	private int mMaxLoadingCount;
	/**
	 * Percent of the loading bar reserved for the second loading pass; see getLoadingPercentage.
	 */
	private int mDavinciLoadingPercentage;
	/**
	 * Together with mTransitionStateB, holds the state being left and the final target once
	 * changeState has resolved branches.
	 */
	private int mTransitionStateA;
	private int mTransitionStateB;
	private long mFinalLoadingStepStartTime;
	private int mTransitionTime;
	private int mTransitionDuration;
	/**
	 * mMaxLoadingCount splits into these group steps first, then the state steps, then one step
	 * per entry of mMenusToLoad.
	 */
	private int mStateGroupLoadingCount;
	private int mStateLoadingCount;
	private short[] mMenusToLoad;
	private int mCurrentTransition;
	/**
	 * Whether the current state is pushed onto the history when a forward event leaves it;
	 * activateBranch clears it, so branches are not pushed.
	 */
	private boolean mStoreStateToHistory;
	private int mStateHistoryPointer;
	/**
	 * Latched by isFinalLoadingStepDelayDone while the closing delay runs; the bar reads 100
	 * meanwhile.
	 */
	private boolean mInFinalLoadingStep;
	/**
	 * True during the second loading pass, whose steps call DavinciUtilities.loadNext.
	 */
	private boolean mDavinciLoading;

	/**
	 * Set by clearCache to force cached menus and the current group to be rebuilt on the next
	 * switch; cleared in releaseCurrentState.
	 */
	private boolean mReloadStateGroup;

	/**
	 * Parsing at construction leaves the binary's initial state pending, so the first logicUpdate
	 * performs the switch into it.
	 */
	public FlowProcessor(int flowBinaryRid, FlowHandler flowHandler) {
		try {
			initializeFlow(flowBinaryRid, flowHandler);
		} catch (java.io.EOFException e) {
		}
	}

	public void logicUpdate(int time) {
		int event;

		// While loading, a tick only advances loading; with no transition but a pending state, the
		// tick starts the switch and the handler is not updated until a later tick.
		if (mFlowTransitionState != TRANSITION_NONE) {

			TorneDorMIDlet.skipTimer();

			if (mFlowTransitionState == TRANSITION_LOADING) {
				updateLoading();
				return;
			}
		} else if (mNextState != NO_STATE_CHANGE) {
			TorneDorMIDlet.skipTimer();
			changeState();
			return;
		}
		// Handler events are processed before menu results, so a menu event in the same tick
		// overwrites an mNextState the handler just set.
		event = mFlowHandler.logicUpdate(mCurrentState, time);
		if (event == 16) {
			enterchallengeFriend = false;

		}
		// Event 300 goes to openPocketArena with 101 in this path instead of through processEvent
		// and the event table.
		if (event == 300) {
			((DCFun) DCFun.getInstance()).openPocketArena(101);
		} else {
			processEvent(event);
		}
		if (mCurrentMenu != null) {
			int[] menuEvent = mCurrentMenu.logicUpdate(time);

			// The selection is copied every tick so a later return to this menu can restore it.
			mMenuSelectedItems[mCurrentState] = ((byte) mCurrentMenu.getSelectedItem());
			if (menuEvent != null) {
				// menuEvent[0] gives the result kind: 1 carries an item event in menuEvent[1], 0
				// carries a softkey in menuEvent[1].
				if (menuEvent[0] == 1) {
					processEvent(menuEvent[1]);
				} else if (menuEvent[0] == 0) {
					// Event is either handled by the menu event, soft key event or this processSoftkeyEvent
					boolean noEvent = true;

					short[] softkeyEvents = mMenuSoftkeyEvents[mCurrentState];
					if (softkeyEvents != null) {
						// Pairs are scanned to the end, so every pair declaring this softkey
						// fires; only when none matches is the softkey handed to
						// processSoftkeyEvent.
						for (int i = 0; i < softkeyEvents.length; ) {
							int key = softkeyEvents[i++];
							event = softkeyEvents[i++];
							if (key == menuEvent[1]) {
								processEvent(event);
								noEvent = false;
							}
						}
					}
					if (noEvent) {
						processSoftkeyEvent(menuEvent[1]);
					}
				}
			}
		}
	}

	public void doPostDraw(Graphics g) {
	}

	/**
	 * During loading phases only the loading screen is drawn with the current percentage;
	 * otherwise the state is drawn and the current menu on top of it.
	 */
	public void doDraw(Graphics g) {
		if (inLoadingScreen()) {
			mFlowHandler.drawLoadingScreen(g, getLoadingPercentage());
		} else {
			mFlowHandler.doDraw(mCurrentState, g);
			if (mCurrentMenu != null) {
				mFlowHandler.drawMenu(mCurrentState, g, mCurrentMenu);
			}
		}
	}

	/**
	 * STATE_IN is let through, but activateNextTransitionState leaves only NONE or LOADING behind,
	 * so input is blocked while a state is pending or the loading screen runs.
	 */
	private boolean ignoreControlEvents() {
		// Don't process control evets while changing from one state to another.
		return (mNextState != NO_STATE_CHANGE) || ((mFlowTransitionState != TRANSITION_NONE) && (mFlowTransitionState != TRANSITION_STATE_IN));
	}

	/**
	 * Both the current menu and the handler receive the key, menu first.
	 */
	public void keyEventOccurred(int key, int type) {
		if (!ignoreControlEvents()) {
			if (mCurrentMenu != null) {
				mCurrentMenu.keyEventOccurred(key, type);
			}
			if (mFlowHandler != null) {
				mFlowHandler.keyEventOccurred(mCurrentState, key, type);
			}
		}
	}

	public void keyEventOccurred(int vk, int key, int type, char[] text) {
		if (!ignoreControlEvents()) {
			if (mFlowHandler != null) {
				mFlowHandler.keyEventOccurred(mCurrentState, vk, key, type, text);
			}
		}
	}

	public void controllerEventOccurred(int controllerPort, int controllerType, int buttons, int rsX, int rsY) {
		if (!ignoreControlEvents()) {
			if (mFlowHandler != null) {
				mFlowHandler.controllerEventOccurred(mCurrentState, controllerPort, controllerType, buttons, rsX, rsY);
			}
		}
	}

	/**
	 * Pointer input goes to the menu first, then the handler, as key events do.
	 */
	public void pointerEventOccurred(int x, int y, int type) {
		if (!ignoreControlEvents()) {
			if (mCurrentMenu != null) {
				mCurrentMenu.pointerEventOccurred(x, y, type);
			}
			if (mFlowHandler != null) {
				mFlowHandler.pointerEventOccurred(mCurrentState, x, y, type);
			}
		}
	}

	/**
	 * Forces the current state to be re-entered with a full rebuild: if nothing is pending the
	 * current state is queued again, and if loading is under way the transition restarts from
	 * STATE_OUT so the release step runs with mReloadStateGroup set while the pending target is
	 * kept.
	 */
	private void clearCache() {
		mReloadStateGroup = true;

		if (mNextState == NO_STATE_CHANGE) {
			mNextState = mCurrentState;
		}
		if (mFlowTransitionState != TRANSITION_NONE) {
			mFlowTransitionState = TRANSITION_STATE_OUT;
			changeState();
		}
	}

	/**
	 * Menu text comes from processText when a menu is built, so cached menus are rebuilt through
	 * clearCache.
	 */
	public void languageChanged() {
		clearCache();
	}

	private boolean inLoadingScreen() {
		return mFlowTransitionState >= TRANSITION_LOADING_IN && mFlowTransitionState <= TRANSITION_LOADING_OUT;
	}

	/**
	 * Nothing is paused while the loading screen is shown.
	 */
	public void pause() {
		if (!inLoadingScreen()) {
			if (mCurrentMenu != null) {
				mCurrentMenu.stopScrolling();
			}
			mFlowHandler.pauseGame();
		}
	}

	public void screenSizeChanged() {
		clearCache();
		mFlowHandler.screenSizeChanged();
	}

	public void licenseManagerActivated() {
		mFlowHandler.licenseManagerActivated();
	}

	public void controllerActivated() {
		mFlowHandler.controllerActivated();
	}

	/**
	 * Reads the header in this order: event count, one ignored byte, one target short per event,
	 * group count, menu, game-screen and branch counts, one group byte and one offset short per
	 * state, then the initial state, which becomes mNextState. Counts are unsigned bytes, so each
	 * kind holds at most 255. Example: 3 menus, 2 game screens and 1 branch give menus 0-2, game
	 * screens 3-4 and branch 5.
	 */
	private void initializeFlow(int flowBinaryRid, FlowHandler flowHandler) throws java.io.EOFException {
		int i;
		int totalStateCount;

		mFlowHandler = flowHandler;
		mFlowBinary = Toolkit.getResourceBytes(flowBinaryRid);
		TorneDorByteArray dis = TorneDorByteArray.createByteArrayForReading(mFlowBinary, 0, mFlowBinary.length);

		// eventCount (1byte)
		int eventCount = dis.readUnsignedByte();
		// Max eventParam (1byte)
		dis.readUnsignedByte();

		// EventOffsets (2bytes)
		mEventTargets = new short[eventCount];
		for (i = 0; i < eventCount; i++) {
			mEventTargets[i] = dis.readShort();
		}
		totalStateCount = 0;

		// Number of state groups (1byte)
		int stateGroupCount = dis.readUnsignedByte();
		mStateGroupInMemory = new boolean[stateGroupCount];

		// Number of menu screens (1byte)
		mMenuScreenCount = dis.readUnsignedByte();
		totalStateCount += mMenuScreenCount;
		mGameScreenStartIndex = mMenuScreenCount;

		// Number of game screens (1byte)
		mGameScreenCount = dis.readUnsignedByte();
		totalStateCount += mGameScreenCount;
		mBranchStartIndex = mGameScreenStartIndex + mGameScreenCount;

		// Number of branches (1byte)
		int branchCount = dis.readUnsignedByte();
		totalStateCount += branchCount;

		// Groups for each state (1byte * totalStateCount)
		mStateGroups = new byte[totalStateCount];
		for (i = 0; i < totalStateCount; i++) {
			mStateGroups[i] = dis.readByte();
		}

		// Offset for each state in the binary (2bytes * totalStateCount)
		mStateOffsets = new short[totalStateCount];
		for (i = 0; i < totalStateCount; i++) {
			mStateOffsets[i] = dis.readShort();
		}

		// Initial state (1byte)
		mNextState = dis.readUnsignedByte();

		mLoadedMenus = new MenuObject[mMenuScreenCount];
		mMenuSoftkeyEvents = new short[mMenuScreenCount][];
		mLoadedGameScreens = new int[mGameScreenCount][];
		mLoadedBranches = new int[branchCount][];

		// Selected menu items
		mMenuSelectedItems = new byte[mMenuScreenCount];

		// Load all game screens and branches
		i = mMenuScreenCount;
		// i carries on from the last game screen into the branch loop, so both loops follow the
		// state numbering.
		for (int j = 0; j < mGameScreenCount; i++, j++) {
			loadGameScreen(i);
		}

		for (int j = 0; j < branchCount; i++, j++) {
			loadBranch(i);
		}
		mBranchCount = branchCount;

		mStateHistory = new short[mMenuScreenCount + branchCount + mGameScreenCount];
		mStateHistoryPointer = 0;

		mStoreStateToHistory = false;
	}

	/*
	* createLoadingLists Create the lists which contain the loadable items for the next state
	*/
	private void createLoadingLists() {
		int groupToLoad;
		int currentGroup;
		Vector menuList;
		int state;
		int count;

		// Group steps stay 0 unless the target's group must actually be loaded.
		mStateGroupLoadingCount = 0;

		groupToLoad = mStateGroups[mNextState];

		// Current group
		currentGroup = NO_LOADING;
		// With mReloadStateGroup set, or before any state is current, the current group counts as
		// none, so a grouped target takes the group path.
		if (!mReloadStateGroup && mCurrentState != NO_STATE_CHANGE) {
			currentGroup = mStateGroups[mCurrentState];
		}

		if (groupToLoad != NO_LOADING && groupToLoad != currentGroup) {

			// A child relation spares the load only while the group is still in memory.
			if (!mFlowHandler.isChildGroup(groupToLoad, currentGroup) || !mStateGroupInMemory[groupToLoad]) {
				mStateGroupLoadingCount = mFlowHandler.getStateGroupLoadingCount(groupToLoad);
			}

			{
				// Every menu of the target group that is uncached, or being rebuilt, and that the
				// handler reports as needed is queued, not only the target menu.
				menuList = new Vector();

				for (count = 0; count < mStateGroups.length; count++) {
					if (mStateGroups[count] == groupToLoad) {
						if (isMenuState(count) && (mLoadedMenus[count] == null || mReloadStateGroup)) {
							if (mFlowHandler.isMenuNeeded(count)) {
								menuList.addElement(new Short((short) count));
							}
						}
					}
				}
				count = menuList.size();
				mMenusToLoad = new short[count];
				for (int j = 0; j < count; j++) {
					mMenusToLoad[j] = ((Short) menuList.elementAt(j)).shortValue();
				}
			}
		} else {
			// Same group or ungrouped target: only the target itself may need its menu built.
			state = mNextState;
			if (isMenuState(state) && (mLoadedMenus[state] == null || mReloadStateGroup)) {
				mMenusToLoad = new short[1];
				mMenusToLoad[0] = (short) state;
			} else {
				mMenusToLoad = new short[0];
			}
		}
		// The total mMaxLoadingCount adds group, state and menu steps. Example: 3 group steps, 2
		// state steps and 1 menu give 6; updateLoading uses steps 0-2 for the group, 3-4 for the
		// state and 5 for the menu.
		mStateLoadingCount = mFlowHandler.getStateLoadingCount(mNextState);

		// Total loading amount
		mMaxLoadingCount = mStateGroupLoadingCount + mStateLoadingCount + mMenusToLoad.length;

		// The handler sets how much of the bar the second pass takes for this target.
		mDavinciLoadingPercentage = mFlowHandler.getDavinciLoadingPercentage(mNextState);
	}

	/**
	 * Runs in TRANSITION_STATE_OUT, before any loading step, so the old group's resources are
	 * freed before the new ones are loaded.
	 */
	private void releaseCurrentState() {
		int group;
		int state;

		// A pending reload discards every cached menu and the shared resource table, so all menus
		// are rebuilt from the binary.
		if (mReloadStateGroup) {
			mReloadStateGroup = false;
			int i = mMenuScreenCount;
			while (--i >= 0) {
				removeFromMenuCache(i);
			}
			smMenuResourceHashtable = null;

			if (mCurrentMenu != null) {
				mCurrentMenu = null;
			}

		}

		int nextGroup = mStateGroups[mNextState];
		int currentGroup = NO_LOADING;

		if (mCurrentState != NO_STATE_CHANGE) {
			currentGroup = mStateGroups[mCurrentState];
		}

		if (currentGroup != NO_LOADING) {
			// Groups are unloaded only when the target is in another group and the handler does
			// not report currentGroup as a child of nextGroup; then every group still in memory
			// except the target is unloaded together with its cached menus.
			if (currentGroup != nextGroup) {
				// We should release only those that are not child groups of each other
				if (!mFlowHandler.isChildGroup(currentGroup, nextGroup)) {

					for (group = mStateGroupInMemory.length; --group >= 0;) {
						if (mStateGroupInMemory[group]) {
							if (group != nextGroup) {
								mFlowHandler.unloadStateGroup(group, nextGroup);
								for (state = mStateGroups.length; --state >= 0;) {
									if (mStateGroups[state] == group) {
										if (isMenuState(state)) {
											if (mLoadedMenus[state] != null) {
											}
											removeFromMenuCache(state);
										}
									}
								}
								mStateGroupInMemory[group] = false;
							}
						}
					}
				}
			}
		} else if (isMenuState(mCurrentState)) {
			// A menu in no group is not kept once it is left.
			if (mLoadedMenus[mCurrentState] != null) {
			}
			removeFromMenuCache(mCurrentState);
		}

		// The handler's per-state unload runs on every switch, after any group unload.
		mFlowHandler.unloadState(mCurrentState, mNextState);

		deactivateState();
	}

	private void setFlowTransitionState(int newState) {
		mTransitionTime = 0;
		mFlowTransitionState = newState;
	}

	/**
	 * Only the loading phase can stop the walk in activateNextTransitionState, and only when there
	 * is something to load; every other phase passes straight through.
	 */
	private boolean isTransitionNeeded(int state, int fromState, int toState) {
		boolean result;

		result = false;
		switch (state) {
			case TRANSITION_NONE:
				result = false;
				break;
			case TRANSITION_STATE_OUT:
				break;
			case TRANSITION_LOADING_IN:
				break;
			case TRANSITION_LOADING:
				result = loadingScreenNeeded();
				break;
			case TRANSITION_LOADING_OUT:
				break;
			case TRANSITION_STATE_IN:
				break;
			default:
				break;
		}
		return result;
	}

	private boolean loadingScreenNeeded() {
		return mMaxLoadingCount > 0;
	}

	/**
	 * Runs the action of the current phase, then steps forward until a phase needs time. With
	 * loading: from NONE it releases the old state in STATE_OUT and stops at LOADING; later,
	 * called from updateLoading at LOADING, it activates the target in LOADING_OUT, reaches
	 * STATE_IN and ends at NONE. With nothing to load the whole switch completes in one call.
	 */
	private void activateNextTransitionState() {
		int transitionState;

		transitionState = mFlowTransitionState;
		while (true) {
			switch (transitionState) {
				case TRANSITION_NONE:
					break;
				case TRANSITION_STATE_OUT:
					if (mCurrentState != NO_STATE_CHANGE) {
						releaseCurrentState();
					}
					break;
				case TRANSITION_LOADING_IN:
					break;
				case TRANSITION_LOADING:
					break;
				case TRANSITION_LOADING_OUT:
					activateNextState();
					break;
				case TRANSITION_STATE_IN:
					setFlowTransitionState(TRANSITION_NONE);
					return;
				default:
					break;
			}
			transitionState++;

			if (isTransitionNeeded(transitionState, mTransitionStateA, mTransitionStateB)) {
				break;
			}
		}
		// Entering the loading screen
		if (transitionState == TRANSITION_LOADING) {
			// On entering the loading phase the overlay view is hidden, the counter restarts at 0
			// and the first pass begins as the normal one; the visibility change is posted to
			// paHandler so it runs on that handler's thread.
			if (Display.paView != null && Display.paView.getVisibility() == View.VISIBLE) {
				((DCFun) DCFun.getInstance()).paHandler.post(new Runnable() {
					@Override
					public void run() {
						Display.paView.setVisibility(View.GONE);
					}
				});
			}
			mFlowHandler.setLoading(mNextState, true);
			mLoadingCounter = 0;
			mDavinciLoading = false;
			Toolkit.removeAllSoftKeys();
		}
		setFlowTransitionState(transitionState);
	}

	/**
	 * Performs loading steps for up to about 50 ms per call so the loading screen keeps being
	 * redrawn between calls; each step index maps to a group, state or menu load by the ranges set
	 * in createLoadingLists.
	 */
	private void updateLoading() {
		long currentTime;
		long startTime;

		if (mLoadingCounter < mMaxLoadingCount) {
			startTime = System.currentTimeMillis();
			do {
				if (mDavinciLoading) {
					DavinciUtilities.loadNext();
				} else if (mLoadingCounter < mStateGroupLoadingCount) {
					int group;

					group = mStateGroups[mNextState];
					mFlowHandler.loadStateGroup(group, mLoadingCounter);
				} else if (mLoadingCounter - mStateGroupLoadingCount < mStateLoadingCount) {
					mFlowHandler.loadState(mNextState, (mLoadingCounter - mStateGroupLoadingCount));
				} else {
					// Index into mMenusToLoad: with 3 group steps and 2 state steps, counter 5
					// gives entry 0.
					int menuState = mMenusToLoad[mLoadingCounter - mStateGroupLoadingCount - mStateLoadingCount];
					try {
						loadMenu(menuState);
					} catch (java.io.EOFException e) {
					}
				}
				mLoadingCounter++;
				currentTime = System.currentTimeMillis();
			} while (mLoadingCounter < mMaxLoadingCount && ((int) (currentTime - startTime) < 50));
		} else {
			boolean doLoadNext = true;
			if (!mDavinciLoading) {
				// Loading bar hit max, check if more to load
				int loadCount = DavinciUtilities.getAdditionalLoadingCount();
				// After the normal pass, a second pass starts if more loading is reported,
				// restarting the counter and reusing the same stepping loop.
				if (loadCount > 0) {
					// Start davinci loading and act as it is delayed preloading.
					mLoadingCounter = 0;
					mMaxLoadingCount = loadCount;
					mDavinciLoading = true;
					doLoadNext = false;
				}
			}

			if (doLoadNext) {
				// The switch completes only after the closing delay, which spans several calls.
				if (isFinalLoadingStepDelayDone()) {
					// Loading bar hit max and final loading step reached, load next state;
					activateNextTransitionState();
				}
			}
		}
	}

	/**
	 * Commits the switch: the target becomes current, its group is marked as in memory and the
	 * shared menu resource table is dropped since the menus are already built.
	 */
	private void activateNextState() {
		int previousState;

		int tempState = mNextState;

		int group = mStateGroups[tempState];
		if (group != NO_LOADING) {
			mStateGroupInMemory[group] = true;
		}

		smMenuResourceHashtable = null;

		mFlowHandler.setLoading(mNextState, false);

		previousState = mCurrentState;
		mCurrentState = mNextState;
		mNextState = NO_STATE_CHANGE;

		// Searches the history below the pointer for the new state; if found the pointer drops to
		// it, discarding that entry and all above, so reaching an earlier state by any route trims
		// history. Example: history A, B, C with pointer 3 and new state B leaves pointer 1.
		for (int i = mStateHistoryPointer; --i >= 0;) {
			if (mStateHistory[i] == mCurrentState) {
				mStateHistoryPointer = i;
				break;
			}
		}

		activateState(mCurrentState);
		mFlowHandler.switchState(previousState, mCurrentState, mCurrentMenu);

		// The handler gets one logicUpdate with time 0 right after switchState, before the first
		// regular tick.
		mFlowHandler.logicUpdate(mCurrentState, 0);
		// State 0 shows the overlay view and may start the challenge activity; any other state
		// hides the view.
		if (mCurrentState == 0) {
			if (Display.paView != null && Display.paView.getVisibility() == View.GONE) {
				((DCFun) DCFun.getInstance()).paHandler.post(new Runnable() {
					@Override
					public void run() {
						Display.paView.setVisibility(View.VISIBLE);
					}
				});
			}
			// The activity is started only if challengeType is not -1, and the challenge fields
			// are reset afterwards; paScore is reset whether or not it was started.
			if (enterchallengeFriend) {
				if (mCurrentState == 0) {
					enterchallengeFriend = false;
					if (((DCFun) DCFun.getInstance()).challengeType != -1) {
						Intent intent = new Intent(DCFun.getInstance(), PAMainActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("Challengetype", ((DCFun) DCFun.getInstance()).challengeType);
						intent.putExtra("Oppoappuserno", ((DCFun) DCFun.getInstance()).oppoappuserno);
						intent.putExtra("Challengeid", ((DCFun) DCFun.getInstance()).challengeId);
						// paScore is turned into a long through its decimal string.
						intent.putExtra("Gamescore", Long.parseLong(paScore + ""));
						((DCFun) DCFun.getInstance()).startActivityForResult(intent, 100);
						((DCFun) DCFun.getInstance()).challengeType = -1;
						((DCFun) DCFun.getInstance()).oppoappuserno = "";
						((DCFun) DCFun.getInstance()).challengeId = "";
					}
					paScore = 0;
				}
			}
		} else {
			if (Display.paView != null && Display.paView.getVisibility() == View.VISIBLE) {
				((DCFun) DCFun.getInstance()).paHandler.post(new Runnable() {
					@Override
					public void run() {
						Display.paView.setVisibility(View.GONE);
					}
				});
			}
		}

		((DCFun) DCFun.getInstance()).paHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The loading view is hidden one second after each activation.
				Display.loading.setVisibility(View.GONE);

			}
		}, 1000);

	}

	/**
	 * Resolves chains of branch states before anything loads: each branch is made current only
	 * while its condition is evaluated, the chosen event sets mNextState, and the loop repeats
	 * while that lands on another branch. mCurrentState is then restored so the release step and
	 * the next transition see the state actually left.
	 */
	private void changeState() {
		mTransitionStateA = mCurrentState;
		while (isBranchState(mNextState)) {
			mCurrentState = mNextState;
			activateBranch(mNextState);
			processBranch(mNextState);
		}
		mCurrentState = mTransitionStateA;
		mTransitionStateB = mNextState;

		createLoadingLists();
		activateNextTransitionState();
	}

	/**
	 * Only drops references; cached menus and preloaded event arrays stay for reuse.
	 */
	private void deactivateState() {
		mCurrentMenu = null;
		mCurrentGameScreen = null;
		mCurrentBranch = null;
		Toolkit.removeAllSoftKeys();
	}

	private void activateState(int state) {
		if (isMenuState(state)) {
			activateMenuScreen(state);
		} else if (isGameState(state)) {
			activateGameScreen(state);
		} else {
			activateBranch(state);
		}
	}

	private boolean isBranchState(int state) {
		int startIndex = mGameScreenStartIndex + mGameScreenCount;
		return state >= startIndex && state < startIndex + mBranchCount;
	}

	private boolean isMenuState(int state) {
		return state < mMenuScreenCount;
	}

	private boolean isGameState(int state) {
		return state >= mGameScreenStartIndex && state < mGameScreenStartIndex + mGameScreenCount;
	}

	/**
	 * mCurrentState already equals state here, so the remembered selection is this menu's own;
	 * processMenu is called with 2 before setVisible and 3 after, following 0 and 1 used in
	 * loadMenu.
	 */
	private void activateMenuScreen(int state) {
		mCurrentMenu = mLoadedMenus[state];
		if (mGoingForward) {
			mCurrentMenu.setSelectedItem(0);
		} else {
			mCurrentMenu.setSelectedItem(mMenuSelectedItems[mCurrentState] & 0xff);
		}

		mFlowHandler.processMenu(state, mCurrentMenu, 2);

		mCurrentMenu.setVisible();

		mFlowHandler.processMenu(state, mCurrentMenu, 3);
		// The handler decides per state whether leaving it forward records it in history.
		mStoreStateToHistory = mFlowHandler.shouldStoreStateToHistory(state);
	}

	private void activateGameScreen(int state) {
		mCurrentGameScreen = mLoadedGameScreens[state - mGameScreenStartIndex];
		mStoreStateToHistory = mFlowHandler.shouldStoreStateToHistory(state);
	}

	private void activateBranch(int state) {
		mCurrentBranch = mLoadedBranches[state - mBranchStartIndex];
		mStoreStateToHistory = false;
	}

	/**
	 * The chosen event goes through processEvent, which sets mNextState for the loop in
	 * changeState.
	 */
	private void processBranch(int branchState) {
		if (mFlowHandler.evaluateBranchCondition(branchState)) {
			processEvent(mCurrentBranch[0]);
		} else {
			processEvent(mCurrentBranch[1]);
		}
	}

	// Hashtable for resources referenced in this menu screen
	private static Hashtable smMenuResourceHashtable;

	/**
	 * Builds one MenuObject from the state's record: item count, type and alignment bytes, a style
	 * byte, title text id, title icon and title alignment, two softkeys each followed by an event
	 * byte, then one record per item. The title bar is set only if it has text or an icon, and a
	 * title animation takes precedence over a still image.
	 */
	private void loadMenu(int menuState)
			throws java.io.EOFException {

		// Shared with loadImagesOrAnimations, which reuses resources with the same id across all
		// menus built until activateNextState drops the table.
		if (smMenuResourceHashtable == null) {
			smMenuResourceHashtable = new Hashtable();
		}

		Vector softkeyEvents;

		int offset = mStateOffsets[menuState];
		TorneDorByteArray dis = TorneDorByteArray.createByteArrayForReading(mFlowBinary, offset, mFlowBinary.length - offset);

		// Item count
		int itemCount = dis.readUnsignedByte();

		softkeyEvents = new Vector();

		SpriteObject animation;
		Image image;
		Image[][] imageArray = new Image[1][];
		SpriteObject[] animationArray = new SpriteObject[1];

		int type;
		int align;

		type = dis.readUnsignedByte();
		align = dis.readUnsignedByte();

		MenuObject currentMenu = new MenuObject();
		mFlowHandler.processMenu(menuState, currentMenu, 0);

		mFlowHandler.menuSetScreen(menuState, currentMenu, type, itemCount, align);

		// Style
		align = dis.readUnsignedByte();
		mFlowHandler.menuSetStyle(menuState, currentMenu, align);

		// TitleBar Text
		int tid = dis.readInt();
		String titleText = mFlowHandler.processText(menuState, tid, -1);

		// TitleBar Icon
		loadImagesOrAnimations(dis, 1, imageArray, animationArray);
		if (imageArray[0] == null) {
			image = null;
		} else {
			image = imageArray[0][0];
		}
		animation = animationArray[0];
		// TitleBar Text Alignment
		align = dis.readUnsignedByte();

		if (titleText != null || animation != null || image != null) {
			if (animation != null) {
				mFlowHandler.menuSetTitleBarDvc(menuState, currentMenu, titleText, animation, align);
			} else {
				mFlowHandler.menuSetTitleBar(menuState, currentMenu, titleText, image, align);
			}
		}

		int softkey = dis.readByte();
		int event = dis.readUnsignedByte();
		// An event byte of 255 adds no pair, yet the softkey is still set on the menu.
		if (event != 255) {
			softkeyEvents.addElement(new Integer(softkey));
			softkeyEvents.addElement(new Integer(event));
		}
		mFlowHandler.menuSetSoftkey(menuState, currentMenu, softkey, 0);

		softkey = dis.readByte();
		event = dis.readUnsignedByte();
		if (event != 255) {
			softkeyEvents.addElement(new Integer(softkey));
			softkeyEvents.addElement(new Integer(event));
		}
		mFlowHandler.menuSetSoftkey(menuState, currentMenu, softkey, 1);

		// Item records by type: 0 has text, 3 icons and an event; 1 is a switch with text, 4
		// icons, a list of option texts with one icon each and an event; 4 has text and 1 icon and
		// is added as a type 1 item with event -1; 2 and 3 are skipped by fixed lengths.
		for (int i = 0; i < itemCount; i++) {

			type = dis.readUnsignedByte();
			switch (type) {
				case 0: {
					tid = dis.readInt();

					// Insert symbols into menu item's text, if necessary.
					String s = mFlowHandler.processText(menuState, tid, i);
					loadImagesOrAnimations(dis, 3, imageArray, animationArray);

					Image[] menuItemImages = imageArray[0];
					SpriteObject menuItemAnimation = animationArray[0];

					event = loadEvent(dis);

					mFlowHandler.menuSetItem(menuState, currentMenu, i, type, s, menuItemAnimation, menuItemImages, event);
				}
				break;

				case 1: {

					tid = dis.readInt();

					// Insert symbols into menu item's text, if necessary.
					String s = mFlowHandler.processText(menuState, tid, i);

					loadImagesOrAnimations(dis, 4, imageArray, animationArray);

					Image[] menuItemImages = imageArray[0];
					SpriteObject menuItemAnimation = animationArray[0];

					int choices = dis.readUnsignedByte();
					String[] options = new String[choices];
					for (int j = 0; j < choices; j++) {
						tid = dis.readInt();
						options[j] = mFlowHandler.processText(menuState, tid, i);
					}

					loadImagesOrAnimations(dis, choices, imageArray, animationArray);
					Image[] menuItemOptionImages = imageArray[0];
					SpriteObject menuItemOptionAnimation = animationArray[0];

					event = loadEvent(dis);

					mFlowHandler.menuSetSwitchItem(menuState, currentMenu, i, s, menuItemAnimation, menuItemImages, options, menuItemOptionAnimation, menuItemOptionImages, event);

				}
				break;

				case 2:
					dis.skip(27);
					break;

				case 3:
					dis.skip(26);
					break;

				case 4: {
					tid = dis.readInt();
					// Insert symbols into menu item's text, if necessary.
					String s = mFlowHandler.processText(menuState, tid, i);

					// Icons
					loadImagesOrAnimations(dis, 1, imageArray, animationArray);
					Image[] menuItemImages = imageArray[0];
					SpriteObject menuItemAnimation = animationArray[0];

					mFlowHandler.menuSetItem(menuState, currentMenu, i, 1, s, menuItemAnimation, menuItemImages, -1);
				}
				break;
			}
		}

		mFlowHandler.processMenu(menuState, currentMenu, 1);

		mFlowHandler.menuSetSize(menuState, currentMenu);
		// Selection starts at 0; activateMenuScreen later applies the remembered one.
		currentMenu.setSelectedItem(0);

		mLoadedMenus[menuState] = currentMenu;

		// Pairs are stored only when at least one exists, as logicUpdate checks for null.
		if (softkeyEvents.size() > 0) {
			short[] s = new short[softkeyEvents.size()];
			for (int i = 0; i < softkeyEvents.size(); i++) {
				s[i] = (short) ((Integer) softkeyEvents.elementAt(i)).intValue();
			}
			mMenuSoftkeyEvents[menuState] = s;
		}

	}

	/**
	 * Reads count entries of an int resource id and a type byte and returns results through the
	 * one-element arrays, both reset to null first; if every id is -1, both stay null. If any
	 * entry has type 2 or 3, all entries load as animations combined into one SpriteObject;
	 * otherwise each becomes an Image by type, 0 through Toolkit and 1 through DavinciUtilities,
	 * other types leaving null. Loaded resources are cached by id in smMenuResourceHashtable,
	 * which must already exist.
	 */
	private static void loadImagesOrAnimations(TorneDorByteArray dis, int count, Image[][] imageArray, SpriteObject[] animationArray)
			throws java.io.EOFException {
		int rid;
		int i;
		Image currentImage;
		imageArray[0] = null;
		animationArray[0] = null;

		// Icon array
		int[] rids = new int[count];
		byte[] ridTypes = new byte[count];
		boolean davinci = false;
		boolean nonNegative = false;

		// Read icon RIDs and load if needed
		for (i = 0; i < count; i++) {
			// Image animation RID
			rids[i] = dis.readInt();
			ridTypes[i] = dis.readByte();
			if (ridTypes[i] == 2 || ridTypes[i] == 3) {
				davinci = true;
			}
			if (rids[i] != -1) {
				nonNegative = true;
			}
		}

		if (nonNegative) {
			if (davinci) {
				Animation[] animations = new Animation[count];
				for (i = 0; i < count; i++) {

					rid = rids[i];
					Integer r = new Integer(rid);
					Animation anim = (Animation) smMenuResourceHashtable.get(r);
					if (anim == null) {
						anim = DavinciUtilities.loadAnimation(rid);
						smMenuResourceHashtable.put(r, anim);
					}
					animations[i] = anim;
				}
				animationArray[0] = new SpriteObject(animations);
			} else {
				imageArray [0] = new Image[count];
				for (i = 0; i < count; i++) {

					rid = rids[i];
					Integer r = new Integer(rid);

					currentImage = (Image) smMenuResourceHashtable.get(r);
					if (currentImage == null) {
						if (ridTypes[i] == 0) {
							currentImage = Toolkit.getImage(rid);
						} else if (ridTypes[i] == 1) {
							currentImage = DavinciUtilities.getImage(rid);
						}
						if (currentImage != null) {
							smMenuResourceHashtable.put(r, currentImage);
						}
					}
					imageArray[0][i] = currentImage;
				}
			}
		}

	}

	/**
	 * Reads an event count and that many event bytes; the offset index works out to state itself
	 * because game screens follow the menus.
	 */
	private void loadGameScreen(int state)
			throws java.io.EOFException {
		int[] events = INT_ARRAY_SIZE_0;
		int offset = mStateOffsets[mMenuScreenCount + (state - mGameScreenStartIndex)];
		TorneDorByteArray dis = TorneDorByteArray.createByteArrayForReading(mFlowBinary, offset, mFlowBinary.length - offset);

		int eventCount = dis.readUnsignedByte();

		if (eventCount > 0) {
			events = new int[eventCount];
			for (int i = 0; i < eventCount; i++) {
				events[i] = loadEvent(dis);
			}
		}
		mLoadedGameScreens[state - mGameScreenStartIndex] = events;
	}

	/**
	 * Read event index, convert 0xFF to NULL event
	 * @param dis the data input stream to read from
	 * @return event in integer format
	 * @throws java.io.EOFException EOFException
	 */
	private static int loadEvent(TorneDorByteArray dis)
			throws java.io.EOFException {
		int result = dis.readUnsignedByte();
		if (result == 0xFF) {
			result = -1;
		}
		return result;
	}

	/**
	 * Reads the true event then the false event; processBranch picks index 0 or 1.
	 */
	private void loadBranch(int state)
			throws java.io.EOFException {
		int offset = mStateOffsets[mMenuScreenCount + mGameScreenCount + (state - mBranchStartIndex)];
		TorneDorByteArray dis = TorneDorByteArray.createByteArrayForReading(mFlowBinary, offset, mFlowBinary.length - offset);

		// True event
		int ev1 = loadEvent(dis);
		// False event
		int ev2 = loadEvent(dis);

		int[] branchEvents = {ev1, ev2};

		mLoadedBranches[state - mBranchStartIndex] = branchEvents;

	}

	/**
	 * Records only where to go: mNextState, mGoingForward and the history stack change here, and
	 * the switch runs on a later logicUpdate. Negative events: -1 does nothing, -2 replays the
	 * current game screen's first event, -3 goes back to the history top; with empty history, -3
	 * sets mNextState to NO_STATE_CHANGE, so nothing happens.
	 */
	public void processEvent(int event) {
		int previousState = NO_STATE_CHANGE;
		if (mStateHistoryPointer > 0) {
			previousState = mStateHistory[mStateHistoryPointer - 1];
		}

		int target;

		if (event != -1) {
			if (event == -2) {
				// Replay the current game screen's first event
				if (mCurrentGameScreen != null && mCurrentGameScreen.length > 0) {
					processEvent(mCurrentGameScreen[0]);
				}
			} else if (event == -3) {
				// Go back to the previous screen in history
				mGoingForward = false;
				mNextState = previousState;
				if (mStateHistoryPointer > 0) {
					mStateHistoryPointer--;
				}
			} else if (event >= 0) {

				// An event to the state on top of the history counts as going back and pops it;
				// otherwise the state being left is pushed if it asked to be stored. Example:
				// history A with current B; an event to A leaves history empty, one to C makes it
				// A, B.
				target = mEventTargets[event];
				System.out.println("Dev FlowProcessor.processEvent() target=" + target);
				if (target != NO_STATE_CHANGE) {

					mGoingForward = true;

					mNextState = target;

					if (isMenuState(mCurrentState)) {
						mMenuSelectedItems[mCurrentState] = (byte) mCurrentMenu.getSelectedItem();
					}

					if (previousState == target) {
						mGoingForward = false;
						mStateHistoryPointer--;
					} else {
						if (mStoreStateToHistory) {
							mStateHistory[mStateHistoryPointer++] = (short) mCurrentState;
						}
					}
				}

				// The handler hears about every non-negative event, even when its target is
				// NO_STATE_CHANGE.
				System.out.println("Dev FlowProcessor.processEvent() event=" + event);
				mFlowHandler.eventOccurred(mCurrentState, event);
			}
		}
	}

	/**
	 * A softkey of type 2 with no table entry is handled as the back event -3; other softkeys do
	 * nothing here.
	 */
	private void processSoftkeyEvent(int softkey) {
		int type;
		if (softkey != -1) {
			type = Toolkit.getSoftKeyType(softkey);
			if (type == 2) {
				processEvent(-3);
			}
		}
	}

	private void removeFromMenuCache(int state) {
		if (mLoadedMenus[state] != null) {
			mLoadedMenus[state].releaseScreen();
			mLoadedMenus[state] = null;
		}
	}

	/**
	 * Returns -1 outside the loading phase and 100 during the closing delay. Otherwise the normal
	 * pass fills 100 minus mDavinciLoadingPercentage and the second pass fills the rest;
	 * mMaxLoadingCount is positive in both passes. Example with 20 reserved: step 5 of 10 in the
	 * normal pass gives 5*80/10 = 40, step 2 of 4 in the second pass gives 80 + 2*20/4 = 90.
	 */
	public int getLoadingPercentage() {
		int pos;
		if (mFlowTransitionState == TRANSITION_LOADING) {
			if (mInFinalLoadingStep) {
				pos = 100;
			} else {
				int loadingAreaSize = 100 - mDavinciLoadingPercentage;
				if (mDavinciLoading) {
					pos = loadingAreaSize + (mLoadingCounter * mDavinciLoadingPercentage) / mMaxLoadingCount;
				} else {
					pos = (mLoadingCounter * loadingAreaSize) / mMaxLoadingCount;
				}
			}
		} else {
			pos = -1;
		}
		return pos;
	}

	/**
	 * The first call after loading finishes records the start time; it returns true once 150 ms
	 * have passed and clears the latch so the next loading starts fresh.
	 */
	private boolean isFinalLoadingStepDelayDone() {

		long currentTime;
		boolean result;

		result = false;

		currentTime = System.currentTimeMillis();

		if (!mInFinalLoadingStep) {
			mInFinalLoadingStep = true;
			mFinalLoadingStepStartTime = currentTime;
		}

		if (((int) (currentTime - mFinalLoadingStepStartTime)) >= 150) {
			mInFinalLoadingStep = false;
			result = true;
		}
		return result;
	}

	/**
	 * touchEventOccurred delivers touch event information to the active state object.
	 * @param touches touch[][] array of touch objects. touch[i] contains the touches for touch index 0 (i.e. touches[0])
	 * @param gestures uint32_t[] array containing the gesture vector for each touch index.  gesture[0] will contain the gesture vector value for touches for touch index 0.
	 */
	public void touchEventOccurred(int touches[][], int[] gestures) {
		if (!ignoreControlEvents()) {
			if (mFlowHandler != null) {
				mFlowHandler.touchEventOccurred(mCurrentState, touches, gestures);
			}
		}
	}

	/**
	 * Sets Game.mJungleMode to 0 and the challenge flag, then sends event 9 through processEvent;
	 * the flag is acted on when activateNextState reaches state 0.
	 */
	public void ChallengeFriend() {
		Game.mJungleMode = 0;
		int event = 9;
		enterchallengeFriend = true;
		processEvent(event);
	}

}
