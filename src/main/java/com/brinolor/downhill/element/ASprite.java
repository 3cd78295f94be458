package com.brinolor.downhill.element;

import android.graphics.BitmapFactory;

import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.game.element.GameElementSprite;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Wraps a Sprite textured from the asset path of one GameElementSprite entry. Position and size
 * use Utils.GetRatio on both axes, unlike the text and rectangle wrappers, which scale width and
 * height separately.
 */
public class ASprite {
	
	Sprite spr;
	GameEngine theEngine;

	public ASprite(GameEngine mainActivity, GameElementSprite[] Array_spr, int index)
	{
		// 1_ Initializing my engine
		theEngine = mainActivity;
		// 2_ Load the Sprite
		Load(Array_spr, index);
	}
	
	public void Load(GameElementSprite[] Array_spr, int index)
	{
		// 1_ Define the path for the spr (used for inner function)
		final String path = Array_spr[index].getPath();
		// 2_ Open Mon BitMap Texture associated with my sprite
		try
		{
			// Méthode non obligatoire d'ouvrir un fichier bitmap pour savoir s'il existe ou non
			InputStream stream = theEngine.getAssets().open(Array_spr[index].getPath());
			BitmapFactory.decodeStream(stream);
			stream.close();
		
			// 3_ Créer une texture a partir d'un bitmap via un générateur capable de lire une texture bitmap à fournir vers le moteur
			ITexture gameSpriteITexture = new BitmapTexture
			(
				theEngine.getTextureManager(), 
				new IInputStreamOpener()
				{
					// Returns a new stream from the captured final path on each call.
					@Override
					public InputStream open() throws IOException 
					{
						// Récupérer le flux (stream) à partir du chemin d'accès dans /asset
						return theEngine.getAssets().open(path);
					}
				}
			);
			// 4_ Charger la texture créée juste avant
			gameSpriteITexture.load();
			// 5_ Charger la région de travail dans la texture
			ITextureRegion gameSpriteTextureRegion = TextureRegionFactory.extractFromTexture(gameSpriteITexture);
			// 6_ Créer le Sprite avec position, taille et une copie de la région, de manière à ce que cette région puisse être modifiée indépendamment
			spr = new Sprite
			(
				Utils.GetRatio(Array_spr[index].getX()), 
				Utils.GetRatio(Array_spr[index].getY()), 
				Utils.GetRatio(Array_spr[index].getW()), 
				Utils.GetRatio(Array_spr[index].getH()), 
				gameSpriteTextureRegion.deepCopy(), 
				theEngine.getVertexBufferObjectManager()
			);
			// 7_ Définir la position finale du sprite compte tenu des coordonnées demandées x et y, son ancrage et sa largeur / hauteur
			float x = Utils.GetAnchorX(spr.getWidth(), Array_spr[index].getAnchor()) + Utils.GetRatio(Array_spr[index].getX());
			// The sprite was created at the scaled x and y; this moves it to the anchor offset
			// plus those scaled coordinates.
			float y = Utils.GetAnchorY(spr.getHeight(), Array_spr[index].getAnchor()) + Utils.GetRatio(Array_spr[index].getY());
			// 8_ Définir la position réelle du sprite qui sera peut être changé a un moment ou à un autre 
			spr.setPosition(x, y);
			// 9_ Définir l'inversion droite / gauche
			spr.setFlippedHorizontal(Array_spr[index].isFlippedHorizontal());
		}
		catch(IOException e)
		{
			// The error is only printed; the lines after the catch run anyway.
			e.printStackTrace();
		}
		// 7_ Définir la position finale du sprite compte tenu des coordonnées demandées x et y, son ancrage et sa largeur / hauteur
		float x = Utils.GetAnchorX(spr.getWidth(), Array_spr[index].getAnchor()) + Utils.GetRatio(Array_spr[index].getX());
		// Repeats steps 7 to 9 outside the try, so they also run when the try block throws.
		float y = Utils.GetAnchorY(spr.getHeight(), Array_spr[index].getAnchor()) + Utils.GetRatio(Array_spr[index].getY());
		// 8_ Définir la position réelle du sprite qui sera peut être changé a un moment ou à un autre 
		spr.setPosition(x, y);
		// 9_ Définir l'inversion droite / gauche
		spr.setFlippedHorizontal(Array_spr[index].isFlippedHorizontal());
	}

	/**
	 * Centres the text in the sprite's local coordinates, truncated to whole units. Example: a
	 * 100x40 sprite and 30x10 text give (35, 15).
	 */
	public void AddText(AText text)
	{
		spr.attachChild(text.theText());
		int x = (int) ((spr.getWidth() / 2) - (text.theText().getWidth() / 2));
		int y = (int) ((spr.getHeight() / 2) - (text.theText().getHeight() / 2));
		text.theText().setPosition(x, y);
	}
	/**
	 * Places the text at x equal to the sprite's width, just past its right edge, and centres it
	 * vertically.
	 */
	public void AddLeftText(AText text)
	{
		spr.attachChild(text.theText());
		int x = (int) (spr.getWidth());
		int y = (int) ((spr.getHeight() / 2) - (text.theText().getHeight() / 2));
		text.theText().setPosition(x, y);
	}
	/**
	 * Centres the child sprite in this sprite's local coordinates, the same way as AddText.
	 */
	public void AddSprite(ASprite sprite)
	{
		spr.attachChild(sprite.theSprite());
		int x = (int) ((spr.getWidth() / 2) - (sprite.theSprite().getWidth() / 2));
		int y = (int) ((spr.getHeight() / 2) - (sprite.theSprite().getHeight() / 2));
		sprite.theSprite().setPosition(x, y);
	}
	public void unLoad()
	{
	}
	public Sprite theSprite()
	{
		return spr;
	}
	/**
	 * x and y are scaled with GetRatio before the anchor offset is added, so pass
	 * element-definition values.
	 */
	public void SetPos
	(
		float x, 
		float y, 
		Anchor anchor
	)
	{
		// 1_ Définir la position finale du sprite compte tenu des coordonnées demandées x et y, son ancrage et sa largeur / hauteur
		float _x = Utils.GetAnchorX(spr.getWidth(), anchor) + Utils.GetRatio(x);
		float _y = Utils.GetAnchorY(spr.getHeight(), anchor) + Utils.GetRatio(y);
		// 2_ On change la position de manière dynamique
		SetPos(_x, _y);
	}
	/**
	 * Raw position, with no scaling and no anchor.
	 */
	public void SetPos(float x, float y)
	{
		spr.setPosition(x, y);
	}
	public void setScale(float scaleRatio)
	{
		spr.setScale(scaleRatio);
	}
	public void DetachSelf()
	{
		// Detach this sprite from its parent
		spr.detachSelf();
	}
	public float GetX()
	{
		return spr.getX();
	}
	public float GetY()
	{
		return spr.getY();
	}
}
