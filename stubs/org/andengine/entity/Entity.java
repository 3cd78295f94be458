// Stand-in for AndEngine's Entity: a node of the scene tree, with no drawing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.util.color.Color;

/**
 * A scene-tree node whose position, size, scale, rotation, colour and alpha are only stored and
 * never drawn. Each tick runs the handlers, the modifiers, the subclass update and then the
 * children.
 */
public class Entity {
	protected float mX, mY, mWidth, mHeight;
	protected float mScaleX = 1, mScaleY = 1, mRotation, mAlpha = 1;
	protected float mRed = 1, mGreen = 1, mBlue = 1;
	protected boolean mVisible = true;
	protected Entity mParent;
	protected final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	protected final ArrayList<EntityModifier> mModifiers = new ArrayList<EntityModifier>();
	protected final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void attachChild(final Entity pEntity) {
		// Detaching first lets an entity that already has a parent move here silently, whereas
		// AndEngine throws IllegalStateException when the child already has a parent.
		pEntity.detachSelf();
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public Entity getFirstChild() {
		return mChildren.isEmpty() ? null : mChildren.get(0);
	}

	public Entity getParent() {
		return mParent;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setY(final float pY) {
		mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(final float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		mHeight = pHeight;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(final Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
		mAlpha = pColor.getAlpha();
	}

	public void registerEntityModifier(final EntityModifier pModifier) {
		mModifiers.add(pModifier);
	}

	public void registerUpdateHandler(final IUpdateHandler pHandler) {
		mUpdateHandlers.add(pHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pHandler) {
		mUpdateHandlers.remove(pHandler);
	}

	/** x of the left edge in scene coordinates: the parents' offsets added. */
	public float getSceneX() {
		return mParent == null ? mX : mParent.getSceneX() + mX;
	}

	public float getSceneY() {
		return mParent == null ? mY : mParent.getSceneY() + mY;
	}

	public boolean contains(final float pX, final float pY) {
		final float x = getSceneX(), y = getSceneY();
		// The test uses the unscaled, unrotated box found by summing the parents' offsets, whereas
		// AndEngine's shapes test against their full scene transform, which includes scale and
		// rotation.
		return pX >= x && pX <= x + mWidth && pY >= y && pY <= y + mHeight;
	}

	public boolean collidesWith(final Entity pOther) {
		final float x = getSceneX(), y = getSceneY(), ox = pOther.getSceneX(), oy = pOther.getSceneY();
		return x < ox + pOther.mWidth && ox < x + mWidth && y < oy + pOther.mHeight && oy < y + mHeight;
	}

	/**
	 * One tick: the update handlers, then the modifiers newest first so that the oldest sets the
	 * value, then the children in order.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (int i = mModifiers.size() - 1; i >= 0; i--) {
			if (mModifiers.get(i).onUpdate(pSecondsElapsed, this)) {
				mModifiers.remove(i);
			}
		}
		onManagedUpdate(pSecondsElapsed);
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
	}
}
