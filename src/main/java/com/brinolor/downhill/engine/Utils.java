package com.brinolor.downhill.engine;

import android.widget.Toast;

import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.define.iDefines;
import com.brinolor.downhill.element.ASprite;

import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Static helpers for scaling from an 800x480 reference screen, anchoring, centering, hit tests,
 * random picks and toasts.
 */
public class Utils {
	/**
     *  # Utility function
     */
    //Reference screen size
    final static int SCREEN_X = iDefines.MASTER_WIDTH;
    /**
     * Scaling helpers map reference pixels to camera pixels as value / reference * camera size.
     * For example, with a camera height of 720, GetRatioHeight(100) = 100 / 480 * 720 = 150.
     */
    final static int SCREEN_Y = iDefines.MASTER_HEIGHT;

    /**
     * RATIO_USE is RATIO_HEIGHT, so only the height branch runs and the result matches
     * GetRatioHeight. The cast truncates toward zero.
     */
    public static int GetRatio (float in) {
        int returnValue = 0;
        switch(iDefines.RATIO_USE)
        {
            case iDefines.RATIO_WIDTH:
                returnValue = (int)( in / SCREEN_X * GameEngine.CAMERA_WIDTH);
                break;
            case iDefines.RATIO_HEIGHT:
                returnValue = (int)( in / SCREEN_Y * GameEngine.CAMERA_HEIGHT);
                break;
        }
        return returnValue;
    }
    /**
     * Scales value by current / master. For example, (800, 1280, 100) gives 160. The division
     * happens in float, and the cast then truncates.
     */
    public static int GetRatio (float master, float current, float value) {
        return (int)( value / master * current );
    }
    /**
     * The result is truncated, so 0.99 of a scaled pixel becomes 0.
     */
    public static int GetRatioWidth ( float value ) {
        return (int)(value/SCREEN_X * GameEngine.CAMERA_WIDTH);
    }
    public static int GetRatioHeight ( float value ) {
        return (int)(value/SCREEN_Y * GameEngine.CAMERA_HEIGHT);
    }


    /**
     * Print to console if DEBUG mode is on
     *
     * @param somethingToTrace
     */
    public static void TRACE(String somethingToTrace) {
        // Output appears only while GameEngineConfiguration.debug is true.
        if(GameEngineConfiguration.debug)
        {
            System.out.println(somethingToTrace);		// Print to CMD
        }

    }


    /**
     * Get the smallest power of two greater than the input
     *
     * @param input
     * @return
     */
    public static int GetBigTwoInt(float input) {
        // The input is truncated toward zero before comparing, so 1.9 is treated as 1 and gives 2.
        int _input = (int)input;
        int returnvalue = 0;

        // The candidates are 2, 4, ... 4096, compared strictly. So 100 gives 128, 128 gives 256,
        // and 0 or any negative input gives 2. Input of 4096 or more finds no match and returns 0.
        for(int i = 1; i <= 12; i++) // up to 2^12
        {
            int number = 1;

            for(int j = 1; j <= i; j++)
            {
                number *= 2;
            }

            if (_input < number)
            {
                returnvalue = number;
                break;
            }
        }

        return returnvalue;
    }


    // --------------------------------------------------------------------------------------------------------
    // Get Anchor
    // --------------------------------------------------------------------------------------------------------
    /**
     * An Algorithm to get X Coordinates Of an Anchor
     * @param ZeWidth
     * @param anchor
     * @return value
     */
    public static int GetAnchorX(float ZeWidth, Anchor anchor)
    {
        // Returns the left x that places an object of width ZeWidth at the anchor inside the
        // camera. For example, with camera width 800 and width 100, center gives 350 and right
        // gives 700.
        float value = 0f;
        switch(anchor)
        {
            case TOP_LEFT:
                value = 0f;
                break;
            case TOP_CENTER:
                value = GameEngine.CAMERA_WIDTH / 2.0f - ZeWidth / 2.0f;
                break;
            case TOP_RIGHT:
                value = GameEngine.CAMERA_WIDTH - ZeWidth;
                break;
            case CENTER_LEFT:
                value = 0f;
                break;
            case CENTER:
                value = GameEngine.CAMERA_WIDTH / 2.0f - ZeWidth / 2.0f;
                break;
            case CENTER_RIGHT:
                value = GameEngine.CAMERA_WIDTH - ZeWidth;
                break;
            case BOTTOM_LEFT:
                value = 0f;
                break;
            case BOTTOM_CENTER:
                value = GameEngine.CAMERA_WIDTH / 2.0f - ZeWidth / 2.0f;
                break;

            case BOTTOM_RIGHT:
                value = GameEngine.CAMERA_WIDTH - ZeWidth;
                break;

            case BOTTOM_MID_1:
                // This puts the object at a quarter of the free space: (800 - 100) / 4 = 175.
                value = GameEngine.CAMERA_WIDTH / 4.0f - ZeWidth / 4.0f;
                break;
            case BOTTOM_MID_2:
                // This puts the object at three quarters of the free space: (800 - 100) * 3 / 4 =
                // 525.
                value = GameEngine.CAMERA_WIDTH / 4.0f * 3.0f - ZeWidth / 4.0f * 3.0f;
                break;
        }
        return (int)value;
    }

    /**
     * An Algorithm to get Y Coordinates Of an Anchor
     * @param ZeHeight
     * @param anchor
     * @return value
     */
    public static int GetAnchorY(float ZeHeight, Anchor anchor)
    {
        // Returns the top y for an object of height ZeHeight. Top anchors give 0, center anchors
        // give (camera height - ZeHeight) / 2, and bottom anchors, the two bottom-middle ones
        // among them, give camera height - ZeHeight. Any other anchor, such as NONE, yields 0.
        float value = 0f;
        switch(anchor)
        {
            case TOP_LEFT:
                value = 0f;
                break;
            case TOP_CENTER:
                value = 0f;
                break;
            case TOP_RIGHT:
                value = 0f;
                break;
            case CENTER_LEFT:
                value = GameEngine.CAMERA_HEIGHT / 2.0f - ZeHeight / 2.0f;
                break;
            case CENTER:
                value = GameEngine.CAMERA_HEIGHT / 2.0f - ZeHeight / 2.0f;
                break;
            case CENTER_RIGHT:
                value = GameEngine.CAMERA_HEIGHT / 2.0f - ZeHeight / 2.0f;
                break;
            case BOTTOM_LEFT:
                value = GameEngine.CAMERA_HEIGHT - ZeHeight;
                break;
            case BOTTOM_CENTER:
                value = GameEngine.CAMERA_HEIGHT - ZeHeight;
                break;
            case BOTTOM_RIGHT:
            case BOTTOM_MID_1:
            case BOTTOM_MID_2:
                value =  GameEngine.CAMERA_HEIGHT - ZeHeight;
                break;

        }
        return (int)value;
    }

    // --------------------------------------------------------------------------------------------------------
    // Get Center position -- Sprite
    // --------------------------------------------------------------------------------------------------------

    /**
     * An Algorithm to get the Center x Coordinates of sprite in another sprite
     * @param SpriteDestination
     * @param SpriteSource
     * @return
     */
    public static float getCenterObjX(Sprite SpriteDestination, Sprite SpriteSource) {
        float v = 0;
        float spriteDestinationPosX = SpriteDestination.getX();
        float spriteDestinationWidth = SpriteDestination.getWidth();

        float sourceSpriteWidth = SpriteSource.getWidth();

        // The destination x cancels out, leaving destW - srcW. The result is destX + (destW -
        // srcW) / 2. For example, destX 100, destW 200 and srcW 50 give 175. If the source is
        // wider than the destination, the result falls left of destX.
        float calX = (spriteDestinationPosX + spriteDestinationWidth) - (spriteDestinationPosX + sourceSpriteWidth);
        v = calX / 2 + spriteDestinationPosX;
        return v;
    }

    /**
     * An Algorithm to get the Center y Coordinates of sprite in another sprite
     * @param SpriteDestination
     * @param SpriteSource
     * @return
     */
    public static float getCenterObjY(Sprite SpriteDestination, Sprite SpriteSource )
    {
        float v = 0;
        float spriteDestinationPosY = SpriteDestination.getY();
        float spriteDestinationWidth = SpriteDestination.getHeight();

        float sourceSpriteWidth = SpriteSource.getHeight();

        // This reduces to destY + (destH - srcH) / 2. It is expressed in the destination's parent
        // coordinates.
        float calY = (spriteDestinationPosY + spriteDestinationWidth) - (spriteDestinationPosY + sourceSpriteWidth);
        v = calY / 2 + spriteDestinationPosY;
        return v;
    }

    /**
     * An Algorithm to get the Center x Coordinates of a rectangle in a sprite
     * @param SpriteDestination
     * @param SpriteSource
     * @return
     */
    public static float getCenterObjX(Sprite SpriteDestination, Rectangle SpriteSource) {
        float v = 0;
        float spriteDestinationPosX = SpriteDestination.getX();
        float spriteDestinationWidth = SpriteDestination.getWidth();

        float sourceSpriteWidth = SpriteSource.getWidth();

        float calX = (spriteDestinationPosX + spriteDestinationWidth) - (spriteDestinationPosX + sourceSpriteWidth);
        v = calX / 2 + spriteDestinationPosX;
        return v;
    }

    /**
     * An Algorithm to get the Center y Coordinates of a rectangle in a sprite
     * @param SpriteDestination
     * @param SpriteSource
     * @return
     */
    public static float getCenterObjY(Sprite SpriteDestination, Rectangle SpriteSource )
    {
        float v = 0;
        float spriteDestinationPosY = SpriteDestination.getY();
        float spriteDestinationWidth = SpriteDestination.getHeight();

        float sourceSpriteWidth = SpriteSource.getHeight();

        float calY = (spriteDestinationPosY + spriteDestinationWidth) - (spriteDestinationPosY + sourceSpriteWidth);
        v = calY / 2 + spriteDestinationPosY;
        return v;
    }


    // --------------------------------------------------------------------------------------------------------
    // On Area Function
    // --------------------------------------------------------------------------------------------------------
    /**
     * Check if a point on specific area or not
     * @param p_X X coordinates
     * @param p_Y Y coordinates
     * @param p_Shape An Object Shape ( Sprite, etc )
     * @return
     */
    public static boolean isOnArea(float p_X, float p_Y, Sprite p_Shape) 	  {
        // The bounds are the shape's own position and size, with no parent offset added.
        return isOnArea(p_X, p_Y, p_Shape.getX(), p_Shape.getX() + p_Shape.getWidth(),
                p_Shape.getY(), p_Shape.getY() + p_Shape.getHeight());
    }

    /**
     * Check if a point on specific area or not
     * @param p_X X coordinates
     * @param p_Y Y coordinates
     * @param p_Shape An Object Shape ( Rectangle, etc )
     * @return
     */
    public static boolean isOnArea(float p_X, float p_Y, Rectangle p_Shape)   {
        return isOnArea(p_X, p_Y, p_Shape.getX(), p_Shape.getX() + p_Shape.getWidth(),
                p_Shape.getY(), p_Shape.getY() + p_Shape.getHeight());
    }

    /**
     * Check if a region of On area point is there or not
     * @param p_X X coordinates
     * @param p_Y Y coordinates
     * @param p_ShapeParent Parent Shape
     * @param p_Shape A Shape inside the Parent Shape / the Shape that we want to check
     * @return
     */
    public static boolean isOnArea(float p_X, float p_Y, Sprite p_ShapeParent, Sprite p_Shape) 	{
        // The shape's position is treated as relative to the parent, so the parent's x/y are added
        // once.
        return isOnArea(p_X, p_Y, p_ShapeParent.getX() + p_Shape.getX(), p_ShapeParent.getX() + p_Shape.getX() + p_Shape.getWidth(),
                p_ShapeParent.getY() + p_Shape.getY(), p_ShapeParent.getY() + p_Shape.getY() + p_Shape.getHeight());
    }

    /**
     * Check if a region of On area point is there or not
     * @param p_X X coordinates
     * @param p_Y Y coordinates
     * @param p_ShapeParent Parent Shape
     * @param p_Rec Rectangle between the Parent Shape and the Shape
     * @param p_Shape A Shape inside the Parent Shape / the Shape that we want to check
     * @return
     */
    public static boolean isOnArea(float p_X, float p_Y, Sprite p_ShapeParent, Rectangle p_Rec, Sprite p_Shape) 	{
        // Offsets are added for three nesting levels: parent, then rectangle, then shape.
        return isOnArea(p_X, p_Y, p_ShapeParent.getX() + p_Rec.getX() + p_Shape.getX(), p_ShapeParent.getX() + p_Rec.getX() + p_Shape.getX() + p_Shape.getWidth(),
                p_ShapeParent.getY() + p_Rec.getY() + p_Shape.getY(), p_ShapeParent.getY() + p_Rec.getY() + p_Shape.getY() + p_Shape.getHeight());
    }

    /**
     * Check if a region of On area point is there or not
     * @param p_X X coordinates
     * @param p_Y Y coordinates
     * @param p_ShapeParent Parent Shape
     * @param p_Shape A Shape inside the Parent Shape / the Shape that we want to check
     * @return
     */
    public static boolean isOnArea(float p_X, float p_Y, HUD p_ShapeParent, Sprite p_Shape)   	{
        return isOnArea(p_X, p_Y, p_ShapeParent.getX() + p_Shape.getX(), p_ShapeParent.getX() + p_Shape.getX() + p_Shape.getWidth(),
                p_ShapeParent.getY() + p_Shape.getY(), p_ShapeParent.getY() + p_Shape.getY() + p_Shape.getHeight());
    }

    /**
     * Check if a region of On area point is there or not
     * @param p_X X coordinates
     * @param p_Y Y coordinates
     * @param p_MinX Region smallest x coordinates
     * @param p_MaxX Region biggest x coordinates
     * @param p_MinY Region smallest y coordinates
     * @param p_MaxY Region biggest y coordinates
     * @return
     */
    public static boolean isOnArea(float p_X, float p_Y, float p_MinX, float p_MaxX, float p_MinY, float p_MaxY)     	{
        // The comparisons are strict, so a point exactly on an edge counts as outside.
        return (p_X > p_MinX) && (p_X < p_MaxX) && (p_Y > p_MinY) && (p_Y < p_MaxY);
    }

    // --------------------------------------------------------------------------------------------------------
    // Some Kind Of Event
    // --------------------------------------------------------------------------------------------------------

    public static boolean IsTouched_Move (ASprite sprite,TouchEvent pSceneTouchEvent)
    {
        // The scene touch position is compared with the sprite's own getX/getY with no parent
        // offset. Edges are excluded, and only ACTION_MOVE events match.
        return pSceneTouchEvent.getX() > sprite.theSprite().getX() && pSceneTouchEvent.getX() < sprite.theSprite().getX() + sprite.theSprite().getWidth() && pSceneTouchEvent.getY() > sprite.theSprite().getY() && pSceneTouchEvent.getY() < sprite.theSprite().getY() + sprite.theSprite().getHeight() && pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE;
    }

    public static boolean IsTouched_Down (ASprite sprite,TouchEvent pSceneTouchEvent)
    {
        // This uses the same bounds test as IsTouched_Move, but matches only ACTION_DOWN.
        return pSceneTouchEvent.getX() > sprite.theSprite().getX() && pSceneTouchEvent.getX() < sprite.theSprite().getX() + sprite.theSprite().getWidth() && pSceneTouchEvent.getY() > sprite.theSprite().getY() && pSceneTouchEvent.getY() < sprite.theSprite().getY() + sprite.theSprite().getHeight() && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN;
    }

    public static boolean IsTouched_Up (ASprite sprite,TouchEvent pSceneTouchEvent)
    {
        // This uses the same bounds test as IsTouched_Move, but matches only ACTION_UP.
        return pSceneTouchEvent.getX() > sprite.theSprite().getX() && pSceneTouchEvent.getX() < sprite.theSprite().getX() + sprite.theSprite().getWidth() && pSceneTouchEvent.getY() > sprite.theSprite().getY() && pSceneTouchEvent.getY() < sprite.theSprite().getY() + sprite.theSprite().getHeight() && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP;
    }

    /**
     * Get Random number according to interval
     * @param begin
     * @param end
     * @return
     */
    public static int GetRandomInRange (int begin, int end)
    {
        // Both ends are inclusive: (3, 5) yields 3, 4 or 5, and begin == end returns begin. The -1
        // returned for reversed bounds is also a valid result for ranges that contain -1.
        if( begin > end )
        {
            System.out.println("end number shouldn't bigger that the beginning number");
            return -1; // Error
        }
        else{
            // A new Random is created on every call.
            Random randomGenerator = new Random();
            // For very wide ranges, end - begin or Count + 1 can overflow int. A non-positive
            // bound makes nextInt throw IllegalArgumentException.
            int Count = (end - begin);
            //Generates a random number between 0 and Count
            int TheReturn = randomGenerator.nextInt(Count  + 1);
            return TheReturn + begin;
        }
    }
    public static int GetRandomBetweenTwo (int firstIndex, int secondIndex)
    {
        Random random = new Random();
        int randInt = 0;
        boolean firstChecker = random.nextBoolean();

        // Each argument is returned with equal probability.
        randInt = (!firstChecker) ? secondIndex:firstIndex;

        return randInt;
    }
    public static int GetRandomFromArray(int[] intArray)
    {
        Random random = new Random();
        int randInt = 0;

        try{
            // For an empty or null array this throws; the exception is caught and printed. randInt
            // then stays 0, so the index on the return line throws instead.
            randInt = random.nextInt(intArray.length); // Generates a Random Number between 0 to length of Array - 1
        }catch(Exception e){
            e.printStackTrace();
        }

        return intArray[randInt];
    }

    /**
     * Callable from any thread, because the Toast is built and shown inside runOnUiThread.
     */
    public static void toast(final String pMessage) {

        GameEngine.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GameEngine.context, pMessage, Toast.LENGTH_LONG).show();
            }});

    }
}
