/*
 * Stand-in for the debugtools library (com.bushelpowered.debugtools): not served by any registry; written from the
 * app's calls. A set of API environments a debug build can choose from, by display name.
 */
package com.bushelpowered.debugtools.network;

import java.util.List;

public interface NetworkEndpoint {
    List<String> toList();
}
