#ifdef GL_ES
precision mediump float;
#endif

uniform sampler2D u_diffuseTexture;
uniform vec3 u_ambientLight;
uniform vec3 u_lightColor;
uniform vec3 u_lightDirection;

varying vec2 v_texCoords;
varying vec3 v_normal;

void main() {
    vec4 color = texture2D(u_diffuseTexture, v_texCoords);
    vec3 light = u_ambientLight + u_lightColor * max(dot(v_normal, -u_lightDirection), 0.0);
    gl_FragColor = vec4(color.rgb * light, color.a);
}
