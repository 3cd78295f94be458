package com.brinolor.downhill.element;

import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.game.element.GameElementMusic;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * Wraps one asset-loaded Sound. The paused flag records whether Resume may restart it.
 */
public class ASound {
	
	Sound sfx;
	GameEngine theEngine;
	// To know if the sound was paused or not
	boolean paused;

	public ASound(GameEngine mainActivity, GameElementMusic[] arraySfx, int index)
	{
		// 1_ Initialiser mon Engine (mon gestionnaire de jeu)
		theEngine = mainActivity;
		// 2_ Initialiser la balise de pause à false
		paused = false;
		// 3_ Load the sound using an array passed and the index of the element
		Load(arraySfx, index);
	}
	public ASound(GameEngine mainActivity, String sfx)
	{
		// 1_ Initialiser mon Engine (mon gestionnaire de jeu)
		theEngine = mainActivity;
		// 2_ Initialiser la balise de pause à false
		paused = false;
		// 3_ Load the sound using the asset path passed
		Load(sfx);
	}
	/**
	 * On IOException the error is only printed and sfx keeps its previous value.
	 */
	public void Load(GameElementMusic[] arraySfx, int index)
	{
		try
		{
			// 1_ With the sound manager of the engine, load the audio/sfx file from the assets
			sfx = SoundFactory.createSoundFromAsset(theEngine.getSoundManager(), theEngine, arraySfx[index].getPath());
			// 2_ Pick up the looping flag (true / false) of the element
			sfx.setLooping(arraySfx[index].isLooping());
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Unlike the array overload, this does not set looping.
	 */
	public void Load(String sfxPath)
	{
		try
		{
			// 1_ With the sound manager of the engine, load the audio/sfx file from the assets
			sfx = SoundFactory.createSoundFromAsset(theEngine.getSoundManager(), theEngine, sfxPath);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * When GameEngineConfiguration.use_sound is false, Play, Pause, Stop and Resume do nothing,
	 * and the paused flag is left unchanged.
	 */
	public void Play()
	{
		if (GameEngineConfiguration.use_sound)
		{
			// 1_ Set the pause flag to false as the sound is played
			paused = false;
			// 2_ Play sound
			sfx.play();
		}
		
	}
	public void Pause()
	{
		if (GameEngineConfiguration.use_sound)
		{
			// 1_ Set the pause flag to true as the sound is paused
			paused = true;
			// 2_ Pause sound
			sfx.pause();
		}
	}
	public void Stop()
	{
		if (GameEngineConfiguration.use_sound)
		{
			// 1_ Set the pause flag to false as the sound is stopped
			paused = false;
			// 2_ Stop sound
			sfx.stop();
		}
	}
	/**
	 * Replays only after Pause ran with sound on. After Play or Stop it only prints a message.
	 */
	public void Resume()
	{
		if (GameEngineConfiguration.use_sound)
		{
			// If the audio was paused
			if (paused)
			{
				// 1_ Set the pause flag to false as the sound is played again
				paused = false;
				// 2_ Play sound again
				sfx.play();
			}
			else
			{
				System.out.println("cannot resume music...");
			}
		}
	}
	public Sound theSound()
	{
		return sfx;
	}
	/**
	 * This setter is not gated by use_sound.
	 */
	public void setVolume(float volume)
	{
		sfx.setVolume(volume);
	}

}
