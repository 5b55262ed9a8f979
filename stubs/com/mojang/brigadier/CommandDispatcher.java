// Stand-in for Brigadier's CommandDispatcher: keeps the registered command trees and runs a command line.
package com.mojang.brigadier;

import java.util.HashMap;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	/** Walks the tree a space-separated word at a time and runs the command it ends on. */
	public int execute(String input, S source) throws CommandSyntaxException {
		return root.execute(input.trim().split(" +"), 0, source, new HashMap<>());
	}
}
