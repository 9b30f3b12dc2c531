CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE sampleTypingData (serialNo INTEGER PRIMARY KEY, charStr TEXT, paraStrEasy TEXT, paraStrMedium TEXT, paraStrHard TEXT);

CREATE TABLE typingSpeedRecords (recordID INTEGER PRIMARY KEY AUTOINCREMENT, correctWord TEXT, wrongWord TEXT, typingSpeed TEXT, accuracy TEXT, name TEXT, date TEXT, originalData TEXT, enteredData TEXT, testDuration TEXT, testMode TEXT);

INSERT INTO sampleTypingData (serialNo, charStr, paraStrEasy, paraStrMedium, paraStrHard) VALUES (1,
'a s d f j k l ; a s d f j k l ; f j d k s l a ;',
'the sky was gray in the morning. we saw dark clouds over the hill. then the rain came down fast. it hit the roof and the road. the cat sat by the door and did not go out. by noon the sun came back. the grass was wet and green. we went for a walk.',
'Weather changes quickly near the coast, and local people learn to carry a jacket even on bright mornings. A warm breeze can turn cold within minutes, bringing fog that hides the harbor and the lighthouse. Forecasters study pressure maps, satellite pictures, and wind reports, but they still remind everyone that nature often surprises careful planners.',
'Meteorologists describe the atmosphere as a restless ocean of air, constantly shifting as sunlight heats land and water unevenly. On a typical July afternoon, temperatures may climb to 34 degrees, drawing moist air upward until towering cumulonimbus clouds form. Within 20 minutes, a calm sky can produce thunder, hail, and sudden gusts exceeding 60 kilometers per hour. Understanding these patterns requires careful measurement, patient observation, and a healthy respect for forces that no instrument can fully predict.');

INSERT INTO sampleTypingData (serialNo, charStr, paraStrEasy, paraStrMedium, paraStrHard) VALUES (2,
'q w e r t y u i o p a s d f g h j k l ;',
'mom made soup for lunch today. she cut the carrots and the beans. i put the pot on the stove. we let it cook for a long time. the room began to smell good. dad got the bread and the bowls. we sat down to eat. the soup was hot so we ate it slow.',
'Cooking at home is easier when the kitchen is organized before you begin. Wash the vegetables, measure the spices, and set out every bowl you will need. Follow the recipe closely the first time, then adjust the salt, herbs, or sauce to match your own taste. Friends and family usually notice the small careful touches.',
'Baking bread rewards patience more than strength. Combine 500 grams of flour, 10 grams of salt, a small packet of yeast, and roughly 350 milliliters of lukewarm water, then knead the dough until it feels smooth and elastic. Cover the bowl and allow it to rise for about 90 minutes, or until it has doubled in size. Shape the loaf gently, bake it at 220 degrees, and resist the temptation to slice it before it cools completely.');

INSERT INTO sampleTypingData (serialNo, charStr, paraStrEasy, paraStrMedium, paraStrHard) VALUES (3,
'z x c v b n m , . / a s d f j k l ; q w',
'we took a trip to the lake last week. the car ride was long but fun. we sang songs and ate snacks. at the lake we set up a tent near the trees. at night we saw the stars. in the morning we swam in the cold blue water and then went home.',
'Travelers often say the best moments happen between destinations. A missed bus might lead to a quiet village cafe, a friendly conversation, or a view that no guidebook mentions. Packing lightly, keeping a flexible schedule, and learning a few polite phrases in the local language can turn an ordinary journey into a memorable adventure.',
'Planning an international journey involves far more than booking a flight. Experienced travelers compare exchange rates, check passport expiration dates at least 6 months ahead, and research regional customs so they avoid accidental rudeness. A well-prepared itinerary might include 3 cities across 12 days, leaving generous gaps for unexpected discoveries. Still, the most rewarding experiences frequently arise from spontaneous detours: a crowded street festival, an unfamiliar dish, or a stranger offering directions.');

INSERT INTO sampleTypingData (serialNo, charStr, paraStrEasy, paraStrMedium, paraStrHard) VALUES (4,
'1 2 3 4 5 6 7 8 9 0 a s d f j k l ; g h',
'my aunt has a big garden in her yard. she grows red roses and tall sunflowers. she also grows beans, peas, and corn. each day she gives the plants water. the bees fly from one flower to the next. in the fall we pick the corn and put it in a big box.',
'A small vegetable garden can provide fresh food throughout the summer. Choose a sunny corner, loosen the soil with a fork, and mix in plenty of compost. Tomatoes, lettuce, and herbs are forgiving plants for beginners. Water them early in the morning, pull weeds regularly, and watch closely for hungry insects hiding beneath the leaves.',
'Successful gardeners understand that healthy plants begin with healthy soil. A single teaspoon of fertile earth may contain billions of microorganisms that decompose organic matter, release nutrients, and improve drainage. Rotating crops every season, for example moving tomatoes to a different bed after 1 year, reduces disease and prevents the ground from becoming exhausted. Mulching with straw or shredded leaves conserves moisture during dry weeks, suppresses stubborn weeds, and gradually enriches the soil beneath.');

INSERT INTO sampleTypingData (serialNo, charStr, paraStrEasy, paraStrMedium, paraStrHard) VALUES (5,
'A S D F J K L ; a s d f j k l ; g h G H',
'the library is a quiet place in our town. it has rows and rows of books. i like to sit by the big window and read. the man at the desk is kind. he helps me find books about dogs and ships. i can take home five books at a time.',
'Public libraries offer much more than shelves of printed books. Visitors can borrow audiobooks, use computers, attend reading clubs, and join free workshops about writing or gardening. Librarians are skilled researchers who gladly help people locate reliable information. For many families, the neighborhood library is a welcoming place to learn, relax, and meet neighbors.',
'Long before the internet, libraries served as the principal gateways to recorded knowledge. Ancient collections stored fragile scrolls, while modern institutions catalog millions of volumes using systematic classification schemes. A typical city branch might circulate 250,000 items each year, ranging from historical atlases to contemporary novels and scientific journals. Beyond lending materials, libraries champion literacy, protect intellectual freedom, and guarantee that citizens, regardless of income, can access information essential for thoughtful participation in society.');

INSERT INTO sampleTypingData (serialNo, charStr, paraStrEasy, paraStrMedium, paraStrHard) VALUES (6,
'r t y u f g h j v b n m r t y u f g h j',
'i like to ride the train to the city. i sit by the window and look out. we pass farms, fields, and small towns. the train goes fast and makes a soft sound. a man comes by to check our tickets. when we stop i pick up my bag and get off.',
'Railways transformed the way people traveled and traded goods. Before trains, a long journey across the country could take several weeks by wagon. Today, modern passenger trains glide between cities at impressive speeds, offering comfortable seats, wide windows, and quiet carriages where commuters can read, work, or simply watch the landscape passing by.',
'The first commercial steam railways appeared in the early 1800s, and within several decades iron tracks connected factories, ports, and growing cities. Engineers designed bridges, tunnels, and signaling systems that allowed heavy locomotives to travel safely through difficult terrain. Contemporary high-speed trains can exceed 300 kilometers per hour, consuming considerably less energy per passenger than automobiles or airplanes. Consequently, many governments now invest in electrified rail networks to reduce congestion, pollution, and dependence on imported fuel.');

INSERT INTO sampleTypingData (serialNo, charStr, paraStrEasy, paraStrMedium, paraStrHard) VALUES (7,
'e d c r f v t g b y h n u j m i k , o l . p ; /',
'we went to the beach on a hot day. the sand was soft and warm. the waves came up and ran back. i found a pink shell and a small crab. my sister made a big sand castle. we ate lunch under a blue umbrella and watched the boats go by.',
'Oceans cover most of the surface of our planet, yet large parts remain unexplored. Beneath the waves live colorful coral reefs, enormous whales, and strange creatures that glow in the dark. Scientists use submarines, underwater cameras, and floating sensors to study currents, temperature, and marine life, hoping to protect these valuable ecosystems.',
'The ocean regulates global climate by absorbing enormous quantities of heat and carbon dioxide. Powerful currents, such as the Gulf Stream, transport warm water thousands of kilometers, moderating winters along distant coastlines. In the deepest trenches, which plunge nearly 11,000 meters below the surface, pressure becomes crushing and sunlight never penetrates. Remarkably, resilient organisms still thrive there, feeding on chemicals released from hydrothermal vents, demonstrating that life adapts to extraordinary conditions.');

INSERT INTO sampleTypingData (serialNo, charStr, paraStrEasy, paraStrMedium, paraStrHard) VALUES (8,
'Q W E R T Y U I O P q w e r t y u i o p',
'my friend plays the drums in a band. i play the piano at home. each day i try to play for one hour. at first my hands were slow. now i can play a few songs. next month we will play a show for our class and our moms and dads.',
'Learning a musical instrument requires patience, steady practice, and careful listening. Beginners often feel frustrated when their fingers refuse to cooperate, but small daily sessions gradually build strength and memory. Playing with other musicians, whether in a school orchestra or a casual garage band, teaches timing, teamwork, and the joy of creating something together.',
'Music theory explains why certain combinations of notes sound pleasant while others create tension. A standard piano keyboard contains 88 keys, spanning more than seven octaves, and each octave divides into 12 semitones. Composers arrange these pitches into melodies, harmonies, and rhythms, often following conventions developed over several centuries. Nevertheless, innovative musicians frequently break established rules, blending genres, experimenting with unusual instruments, and inviting audiences to reconsider what music can express.');

INSERT INTO sampleTypingData (serialNo, charStr, paraStrEasy, paraStrMedium, paraStrHard) VALUES (9,
'a 1 s 2 d 3 f 4 j 7 k 8 l 9 ; 0 , . / ?',
'in science class we grew beans in cups. we put soil in each cup and a bean on top. we gave them water and set them in the sun. in a few days a small green shoot came up. we made a chart to show how tall the plants got each week.',
'Our science teacher believes that students learn best by asking questions and testing ideas. Last Tuesday, we built simple circuits using batteries, copper wire, and tiny light bulbs. When a bulb refused to glow, we checked every connection carefully until we discovered the problem. Everyone cheered loudly when the whole classroom finally lit up.',
'A well-designed experiment begins with a clear, testable hypothesis. Suppose a student predicts that plants exposed to 12 hours of light daily will grow taller than plants receiving only 6 hours. She must control other variables, including soil type, water volume, temperature, and container size, so that light remains the single factor being changed. After recording measurements for 4 weeks, she analyzes the data, draws conclusions, and shares her results for others to evaluate.');

INSERT INTO sampleTypingData (serialNo, charStr, paraStrEasy, paraStrMedium, paraStrHard) VALUES (10,
't h e q u i c k b r o w n f o x j u m p s o v e r',
'on saturday we go to the farm market. there are stands with apples, eggs, and jam. a woman sells warm bread and fresh pies. a man plays a song on his old guitar. i get a cup of cold cider. we fill our bags and walk home in the sun.',
'Autumn arrives gradually in the northern hills. The mornings turn crisp, the maple leaves become orange and scarlet, and farmers hurry to gather pumpkins, apples, and potatoes. Families visit orchards on weekends, sipping warm cider and choosing fruit straight from the branches. By November, the fields rest quietly beneath a thin layer of frost.',
'Farmers markets have experienced a remarkable revival during the past 20 years. Shoppers appreciate purchasing seasonal produce directly from the growers, who can explain exactly how their vegetables were cultivated and harvested. A single Saturday market might host 40 vendors offering heirloom tomatoes, artisan cheese, honey, handmade soap, and freshly baked pastries. Beyond convenience, these gatherings strengthen local economies, reduce transportation costs, and create lively public spaces where neighbors exchange recipes, news, and friendly conversation.');

INSERT INTO sampleTypingData (serialNo, charStr, paraStrEasy, paraStrMedium, paraStrHard)
WITH RECURSIVE n(x) AS (SELECT 11 UNION ALL SELECT x+1 FROM n WHERE x < 100)
SELECT x, charStr, paraStrEasy, paraStrMedium, paraStrHard FROM n JOIN sampleTypingData ON serialNo = ((x - 1) % 10) + 1;
