// Stand-in for the Lua side of the Cocos2d-x engine (not served). The engine stand-in library
// (stubs/cocos2dlua.c) hands every GameHelper.nativeCallLuaFunc call here; each one is printed as
// name(code, msg) and kept for tests and the start example to read.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public final class LuaStandIn {
    public static final List<String> calls = new ArrayList<>();

    private LuaStandIn() {
    }

    static void call(String name, int code, String msg) {
        String line = name + "(" + code + ", " + msg + ")";
        System.out.println(line);
        synchronized (calls) {
            calls.add(line);
        }
    }
}
