/*
 * Starts the game: e() opens the save file, reads play time and terms acceptance, calls initAds
 * only when the terms are accepted and clears the Settings flags, then builds ShaderResources and
 * passes a LoadingScreen to h(). b() writes the play time back and calls saveFile.b().
 */
package evvavex.minotaurlabyrinthmaze;

import evvavex.minotaurlabyrinthmaze.config.Settings;

public class StartupScreen extends c.a.a.f
{
	public ShaderResources shaders;
    static public boolean termsAccepted;
	static public long timePlayed;
	static StartupScreen instance;


    AdManager callbacks;
	public static c.a.a.m saveFile;

    public StartupScreen(AdManager owner) {
        callbacks = owner;
    }

	@Override
	public void e() {
		instance = this;
		saveFile = c.a.a.g.a.k("SaveFile");
		timePlayed = saveFile.a("TimePlayed", 0L);
		termsAccepted = saveFile.c("AcceptedTerms", false);
		RandomHolder.startMode = 1;
        if(termsAccepted){
            callbacks.initAds();
        }
		//Reset the flags to false on each start
		Settings.firstFlag = Settings.secondFlag = Settings.thirdFlag = Settings.fourthFlag = Settings.fifthFlag = Settings.sixthFlag = Settings.seventhFlag = Settings.eighthFlag = Settings.ninthFlag = false;
		Settings.tenthFlag = Settings.eleventhFlag = Settings.twelfthFlag = false;
		// Built after saveFile is assigned, because ShaderResources reads that field when
		// constructed.
		shaders = new ShaderResources(callbacks);
		h(new LoadingScreen(shaders));
	}

	@Override
	public void f() {
		super.f();
	}

	@Override
	public void a() {
	}

	@Override
	public void b() {
		// Keeps the play time that the menu adds up, so the next start reads it back.
		saveFile.f("TimePlayed", timePlayed);
		saveFile.b();
		super.b();
	}
}
