#!/bin/bash
# Starts the app on this machine, with Robolectric as the host and the backend stand-in on localhost
# (com.obdenex.host.AppHost). Builds the app if needed.
#   ./start.sh [SECONDS] [TAPS] [GPS]  run the app for SECONDS (default 20), printing each screen, toast, dialog and
#                               menu; pictures in target/screens/;
#                               TAPS: comma-separated, done in turn as a person would, each once its view is on the screen
#                               and a second after the last at the soonest: "text" taps the view showing that text
#                               (e.g. 立即体验; scrolled to first in a list; in a grid or list, its item; not under a
#                               pop-up; an untappable text over a view, that view), "#id" taps the view with that id
#                               (the one in sight), "#id:n" the n-th of them, "#id=text" types the text into that field
#                               (not into one that is off), "enter" presses the keyboard's action key on the field last
#                               typed into, "back" presses the back key, "*" taps the middle of the window laid over
#                               the screen (a dialog, or a guide with no text), or the view laid over the screen in its
#                               window (a guide's mask); a view that is off (disabled) takes no tap;
#                               GPS: the phone's fix, "lat,lng" (default 31.2304,121.4737)
#   ./start.sh server [PORT]  run only the backend stand-in (default port 8080)
set -e
cd "$(dirname "$0")"
if [ "$1" = server ]; then
  mvn -B -q test-compile dependency:build-classpath -DincludeScope=test -Dmdep.outputFile=target/test-cp.txt
  exec java -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" stubserver.Main "${2:-8080}"
fi
mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dobdenex.run.seconds="${1:-20}" -Dobdenex.taps="$2" ${3:+-Dobdenex.gps="$3"}
