// Stand-in for AgentWeb's DefaultWebClient: only its OpenOtherPageWays setting, used by the app.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        // Ask the user before a link opens another app.
        ASK
    }
}
