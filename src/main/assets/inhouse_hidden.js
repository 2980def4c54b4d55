/* Injected into the YouTube embed page by YoutubeWebView; lines are joined, so every statement ends with ';'. */
function video() { return document.querySelector('video'); }
function mute() { var v = video(); if (v) { v.muted = true; } }
function pause() { var v = video(); if (v) { v.pause(); } }
function playOrPause() { var v = video(); if (v) { v.muted = false; if (v.paused) { v.play(); } else { v.pause(); } } }
(function () {
    var v = video();
    if (!v || v.inhouseHooked) { return; }
    v.inhouseHooked = true;
    v.muted = VIDEO_MUTE_SOUND;
    ['playing', 'waiting', 'ended', 'pause', 'loadedmetadata'].forEach(function (name) {
        v.addEventListener(name, function () { YoutubeBridge.sendEvent(name); });
    });
    v.addEventListener('volumechange', function () { YoutubeBridge.onMuteChange(v.muted); });
    v.addEventListener('error', function () { YoutubeBridge.onVideoError(); });
    if (v.readyState >= 1) { YoutubeBridge.sendEvent('loadedmetadata'); }
    v.play();
})();
