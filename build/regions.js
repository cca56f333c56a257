// Writes src/main/assets/city.json, the region table (province > city > district, GB/T 2260 codes as
// regions_id) that the app's region wheels read and the server stand-in keeps, from the npm package
// china-division (dist/pca-code.json), which is not part of the project:
//   npm pack china-division && tar xzf china-division-*.tgz      (in a directory outside the project)
//   node build/regions.js <that directory>/package/dist/pca-code.json src/main/assets/city.json
// The package gives 2/4/6-digit codes, padded here to six. It also lists statistical areas that GB/T 2260
// does not (development zones, codes ending 71-80, and the towns of cities without districts, 9 digits):
// those are left out. A municipality's "市辖区" is named after the municipality, as the app shows it.
const fs = require('fs');
const [from, to] = process.argv.slice(2);
const gbt = code => code.length === 6 && !(code.slice(4) >= '71' && code.slice(4) <= '80');
const regions = JSON.parse(fs.readFileSync(from, 'utf8')).map(p => ({
    regions_id: p.code + '0000', name: p.name, child: p.children.map(c => ({
        regions_id: c.code + '00', name: c.name === '市辖区' ? p.name : c.name,
        child: (c.children || []).filter(a => gbt(a.code)).map(a => ({regions_id: a.code, name: a.name, child: []}))
    }))
}));
fs.writeFileSync(to, JSON.stringify({code: '40000', hint: '', list: {regions}}) + '\n');
