{"status": "showmine", "adsurl": "http://www.appsite.example/app.apk", "imgurl": "http://www.appsite.example/ad.png", "adstype": "app"}
