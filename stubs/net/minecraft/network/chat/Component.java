// Stand-in for the game's chat Component: a line of text.
package net.minecraft.network.chat;

public record Component(String text) {
	/** literal */
	public static Component m_237113_(String text) {
		return new Component(text);
	}
}
