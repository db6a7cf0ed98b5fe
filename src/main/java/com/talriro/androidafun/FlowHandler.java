/*
 * Declares every callback a flow engine needs to run a game without knowing its screens. Each
 * per-state method takes the state id first, menu methods take a menu id or the MenuObject being
 * filled, and transition methods take the transition id with the old and new states. The interface
 * has no default bodies, so adding a method here obliges every implementation to supply it.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * What FlowProcessor drives: the game's states and their loading, input, drawing and menus, and
 * the transitions between states.
 */
public interface FlowHandler
{
	// States
	public void switchState(int previousState, int currentState, MenuObject menu);

	/** Advances a state; returns a flow event, -1 for none or -2 for "screen done". */
	public int logicUpdate(int state, int deltaTime);

	/**
	 * Draws the given state onto g; the same state id is advanced by logicUpdate.
	 */
	public void doDraw(int state, Graphics g);

	public void eventOccurred(int state, int event);

	/**
	 * Returns true or false for a branch id; only the implementation gives that id its meaning.
	 */
	public boolean evaluateBranchCondition(int branchId);

	public boolean shouldStoreStateToHistory(int state);

	public void pauseGame();

	public void screenSizeChanged();

	public void licenseManagerActivated();

	public void controllerActivated();

	// Loading
	public boolean isChildGroup(int superGroupId, int subGroupId);

	/**
	 * Lets the implementation say, per menu id, whether that menu is wanted at all.
	 */
	public boolean isMenuNeeded(int menuId);

	public int getStateGroupLoadingCount(int group);

	public int getStateLoadingCount(int state);

	public int getDavinciLoadingPercentage(int state);

	public void loadStateGroup(int group, int step);

	public void loadState(int state, int step);

	/**
	 * Receives both the group being left and the one that follows, so both are known while
	 * unloading; unloadState does the same for single states.
	 */
	public void unloadStateGroup(int group, int nextGroup);

	public void unloadState(int state, int nextState);

	public void setLoading(int state, boolean loading);

	public void drawLoadingScreen(Graphics g, int loadingPercentage);

	// Input
	public void keyEventOccurred(int state, int keyCode, int event);

	public void keyEventOccurred(int state, int keyCode, int gameAction, int event, char[] chars);

	public void pointerEventOccurred(int state, int x, int y, int eventType);

	public void touchEventOccurred(int state, int[][] touches, int[] gestures);

	/**
	 * Passes the controller's port and type with its buttons value and the two rs values as given.
	 */
	public void controllerEventOccurred(int state, int controllerPort, int controllerType, int buttons, int rsX, int rsY);

	// Menus
	public void processMenu(int menuId, MenuObject menu, int phase);

	/**
	 * Lets the implementation supply the string for a menu's text id tid at the given index.
	 */
	public String processText(int menuId, int tid, int index);

	public void drawMenu(int menuId, Graphics g, MenuObject menu);

	/**
	 * Each menuSet method gets the state and the MenuObject, so the implementation fills in the
	 * menu that is built for that state.
	 */
	public void menuSetScreen(int state, MenuObject menu, int type, int cursorStyle, int color);

	public void menuSetStyle(int state, MenuObject menu, int style);

	public void menuSetTitleBar(int state, MenuObject menu, String text, Image logo, int color);

	/**
	 * Same as menuSetTitleBar but with a SpriteObject logo, matching MenuObject.setTitleBarDvc.
	 */
	public void menuSetTitleBarDvc(int state, MenuObject menu, String title, SpriteObject logo, int color);

	public void menuSetSoftkey(int state, MenuObject menu, int type, int key);

	/**
	 * Both a SpriteObject and an Image array are passed for the icon, mirroring
	 * MenuObject.setItemDvc and setItem.
	 */
	public void menuSetItem(int state, MenuObject menu, int id, int cmd, String label, SpriteObject logoDvc, Image[] logo, int type);

	/**
	 * Carries both icon forms for the on and off states, matching MenuObject.setSwitchItemDvc and
	 * setSwitchItem.
	 */
	public void menuSetSwitchItem(int state, MenuObject menu, int itemID, String text, SpriteObject onIconDVC, Image[] onIcon, String[] switchTexts, SpriteObject offIconDVC, Image[] offIcon, int itemType);

	public void menuSetSize(int state, MenuObject menu);

	// Transitions
	public int getStateTransitionDuration(int transition, int oldState, int newState);

	/**
	 * Loading-screen transitions have their own duration, draw, update and set methods, parallel
	 * to the state ones.
	 */
	public int getLoadingScreenTransitionDuration(int transition, int oldState, int newState);

	public void drawPostStateTransition(int transition, int oldState, int newState, int time, Graphics g, MenuObject menu);

	public void drawPostLoadingScreenTransition(int transition, int oldState, int newState, int time, Graphics g);

	public void updateStateTransition(int transition, int oldState, int newState, int deltaTime, MenuObject menu);

	public void updateLoadingScreenTransition(int transition, int oldState, int newState, int deltaTime);

	public void setLoadingScreenTransition(int transition, boolean finished);

	public void setStateTransition(int transition, boolean finished);
}
